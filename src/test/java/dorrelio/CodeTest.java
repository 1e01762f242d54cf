/*
 * Tests Code directly, without a window: where placer puts a dropped block, which errors
 * detecter_erreurs reports and at which slot, and what the erase methods clear. Each test builds
 * its Code with code(chap, slot, content, ...), which fills the listed slots of an empty save.
 */
package dorrelio;

import static dorrelio.Aide_aux_tests.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** Les règles de Code : placer, détecter les erreurs, effacer. Lignes de 10 px (haut 0, hauteur 100). */
class CodeTest
{
	/**
	 * Drops a one-block Element at height y on the page fonction (0 is main) and returns whether
	 * placer accepted it.
	 */
	private static boolean placer(Code c, int y, String contenu, int fonction)
	{
		return c.placer(y, bloc(contenu), 0, 100, fonction);
	}

	@Test
	void au_milieu_d_une_ligne_le_bloc_remplace()
	{
		Code c = code(1, 2, "a");
		assertTrue(placer(c, 25, "x", 0));
		assertTrue(placer(c, 35, "y", 0));
		assertEquals(",,x,y,", contenus(c.C, 0, 4));
		assertFalse(c.placer(45, new Deplacable(new Element(3, 1, "variable", true, "A", "A")), 0, 100, 0));
		assertEquals("", contenus(c.C, 4, 4));
	}

	@Test
	void au_bord_d_une_ligne_le_bloc_s_insere_en_decalant_vers_la_ligne_libre()
	{
		Code c = code(1, 2, "a", 3, "b");
		assertTrue(placer(c, 21, "x", 0)); // bord haut : les lignes descendent
		assertEquals(",,x,a,b,", contenus(c.C, 0, 5));

		c = code(1, 2, "a", 3, "b");
		assertTrue(placer(c, 29, "x", 0)); // bord bas : les lignes montent
		assertEquals(",a,x,b,", contenus(c.C, 0, 4));

		c = code(1, 5, "a", 6, "b", 7, "c", 8, "d", 9, "e");
		assertTrue(placer(c, 51, "x", 0)); // rien de libre en dessous : au-dessus
		assertEquals("x,a,b,c,d,e", contenus(c.C, 4, 9));

		c = code(1, 0, "a", 1, "b", 2, "c", 3, "d");
		assertTrue(placer(c, 39, "x", 0)); // rien de libre au-dessus : en dessous
		assertEquals("a,b,c,d,x,", contenus(c.C, 0, 5));
	}

	@Test
	void une_fonction_pleine_refuse_l_insertion_sans_prendre_la_place_d_une_autre()
	{
		// In chapter 2, function 1 owns slots 10 to 17. With all eight filled there is no free
		// line to shift into, so both edge drops fail and slots 9 and 18 stay untouched.
		Code c = code(2);
		for (int i = 10; i <= 17; i++) c.set_dep(i, bloc("l" + i));
		assertFalse(placer(c, 1, "x", 1));
		assertFalse(placer(c, 94, "x", 1));
		assertEquals("l10,l11,l12,l13,l14,l15,l16,l17", contenus(c.C, 10, 17));
		assertEquals(",", contenus(c.C, 9, 9) + "," + contenus(c.C, 18, 18));
		assertTrue(placer(c, 18, "x", 1)); // au milieu : remplace
		assertEquals("x", contenus(c.C, 11, 11));
	}

	/**
	 * Draws the code on a throwaway 10x10 image before detecting. A is the error kind passed to
	 * get_msg_erreur and B is the slot; 0 and -1 mean no error.
	 */
	private static PaireDEntiers erreur(Code c)
	{
		BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		c.dessiner(0, 0, 41, image.getGraphics(), null, 0);
		return c.detecter_erreurs();
	}

	@Test
	void chaque_erreur_est_detectee_a_sa_ligne()
	{
		PaireDEntiers e = erreur(code(1, 1, "dessiner_etoile", 2, "for10", 3, "dessiner_etoile"));
		assertEquals("1 2", e.A + " " + e.B);
		e = erreur(code(1, 1, "for10", 3, "fin", 6, "fin"));
		assertEquals("2 6", e.A + " " + e.B);
		Code c = code(2, 0, "fonction1", 13, "fonction1");
		e = erreur(c);
		assertEquals("3 13", e.A + " " + e.B);
		PaireDEntiers relative = c.get_pos_relative_d_une_ligne(e.B);
		assertEquals("1 3", relative.A + " " + relative.B);
		e = erreur(code(2, 0, "fonction2", 20, "fonction2"));
		assertEquals("4 20", e.A + " " + e.B);
		assertEquals("Il est interdit d'utiliser la Fonction 2 dans elle même.", c.get_msg_erreur(e.A));

		// Two functions calling each other, and two nested 10x each closed by its own Fin, report
		// no error.
		e = erreur(code(2, 0, "fonction1", 10, "fonction2", 18, "fonction1"));
		assertEquals("0 -1", e.A + " " + e.B);
		e = erreur(code(1, 0, "for10", 1, "for10", 2, "fin", 3, "fin"));
		assertEquals("0 -1", e.A + " " + e.B);
	}

	@Test
	void effacer_la_page_ne_touche_que_sa_fonction_effacer_tout_les_vide_toutes()
	{
		// Slots 0, 9 and 25 lie outside function 1; slots 10 and 17 lie inside it.
		Code c = code(2, 0, "a", 9, "b", 10, "c", 17, "d", 25, "e");
		c.effacer_page(1);
		assertEquals("a,b,,,e", contenus(c.C, 0, 0) + "," + contenus(c.C, 9, 10) + "," + contenus(c.C, 17, 17) + "," + contenus(c.C, 25, 25));
		c.effacer_tout();
		assertEquals(",,,,", contenus(c.C, 0, 0) + "," + contenus(c.C, 9, 10) + "," + contenus(c.C, 17, 17) + "," + contenus(c.C, 25, 25));
	}
}

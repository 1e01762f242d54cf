package dorrelio;

import static dorrelio.Aide_aux_tests.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Les règles des fenêtres d'Executer : les boucles du chapitre 1, la voiture du chapitre 2. */
class Panneau_programmeTest
{
	@Test
	void un_10x_repete_son_corps_dix_fois()
	{
		Panneau_programme1 p = new Panneau_programme1(code(1, 0, "for10", 1, "dessiner_etoile", 2, "fin", 3, "dessiner_carre"), "eeeeeeeeeec");
		p.construire();
		assertEquals("eeeeeeeeeec", p.getResultat());
		assertTrue(p.verifier());
	}

	@Test
	void le_10x_imbrique_repart_a_dix_a_chaque_tour_et_le_resultat_s_arrete_a_100_cases()
	{
		Panneau_programme1 p = new Panneau_programme1(code(1, 0, "for10", 1, "for10", 2, "dessiner_etoile", 3, "fin",
				4, "dessiner_carre", 5, "fin", 6, "dessiner_carre"), "");
		p.construire();
		assertEquals("eeeeeeeeeec".repeat(10).substring(0, 100), p.getResultat());
		assertFalse(p.verifier());
	}

	/** Carte toute en "v" sauf les buissons, puis voiture X, Y, direction, parking X, Y. */
	private static String carte(String voiture_et_parking, int... buissons)
	{
		StringBuilder s = new StringBuilder("v".repeat(100));
		for (int b : buissons) s.setCharAt(b, 'o');
		return s + voiture_et_parking;
	}

	private static Panneau_programme2 rouler(Code c, String carte)
	{
		Panneau_programme2 p = new Panneau_programme2(c, carte);
		p.construire();
		return p;
	}

	@Test
	void la_fleche_avance_d_une_case_et_droite_gauche_tournent()
	{
		// (3,5) vers le haut : haut, droite deux fois, bas, gauche, en tournant par-delà 0 et 3
		Code c = code(2, 0, "fleche", 1, "droite", 2, "fleche", 3, "fleche", 4, "droite", 5, "fleche",
				6, "gauche", 7, "gauche", 8, "gauche", 9, "fleche");
		Panneau_programme2 p = rouler(c, carte("35134"));
		assertEquals("45", p.getResultat());
		assertFalse(p.verifier());
		assertTrue(rouler(c, carte("35145")).verifier());
	}

	@Test
	void les_appels_reviennent_jusqu_a_l_appelant_meme_depuis_la_derniere_ligne()
	{
		// main : fonction2, fleche ; fonction 2 finit par fonction1 ; fonction 1 : droite
		Panneau_programme2 p = rouler(code(2, 0, "fonction2", 1, "fleche", 25, "fonction1", 10, "droite"), carte("35100"));
		assertEquals("45", p.getResultat());

		// un appel au milieu d'une fonction : fonction 1 appelle fonction 2 puis tourne à gauche
		p = rouler(code(2, 0, "fonction1", 1, "fleche", 10, "fonction2", 11, "gauche", 18, "droite"), carte("35100"));
		assertEquals("34", p.getResultat());

		// un appel sur la dernière ligne de main
		p = rouler(code(2, 9, "fonction1", 10, "fleche", 11, "fleche"), carte("35100"));
		assertEquals("33", p.getResultat());
	}

	@Test
	void un_buisson_ou_le_bord_fait_exploser_la_voiture_sur_place()
	{
		Panneau_programme2 p = rouler(code(2, 0, "fleche", 1, "fleche"), carte("35135", 43));
		assertEquals("35", p.getResultat());
		assertFalse(p.verifier());

		p = rouler(code(2, 0, "gauche", 1, "fleche", 2, "fleche"), carte("00100"));
		assertEquals("00", p.getResultat());
		assertFalse(p.verifier());
	}
}

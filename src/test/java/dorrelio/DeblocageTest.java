/*
 * Tests when levels and chapters open, first through Joueur's methods and then through a Panneau.
 * There, blocks are double-clicked in from the toolbox, run with Executer and judged with
 * Verifier. The AfterEach method disposes of the Programme windows these runs open.
 */
package dorrelio;

import static dorrelio.Aide_aux_tests.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Les règles de déblocage : celles de Joueur, et celles de Panneau à Verifier. */
class DeblocageTest
{
	@AfterEach
	void fermer()
	{
		fermer_fenetres();
	}

	@Test
	void joueur_copie_un_niveau_en_clones_et_ne_libere_que_son_chapitre()
	{
		// Index 1 is chapter 2 and index 2 is level 3; the block goes on slot 17.
		Joueur J = joueur(2, 3);
		J.sauvegarde.get(1).get(2).set(17, bloc("fleche"));
		J.copier_niveau(2, 3, 4);
		assertEquals("fleche", lignes(J, 2, 4, 17, 17));
		assertNotSame(J.sauvegarde.get(1).get(2).get(17), J.sauvegarde.get(1).get(3).get(17));
		assertEquals("", lignes(J, 1, 4, 17, 17));

		// liberer_niveau acts on the current chapter, 2, while chapter 1 still reports 1.
		J.liberer_niveau();
		assertEquals(4, J.niveau_dispo());
		J.chapitre = 1;
		assertEquals(1, J.niveau_dispo());
		J.add_chapitre();
		assertEquals(3, J.chapitre_dispo());
		J.chapitre = 3;
		assertEquals(1, J.niveau_dispo());
	}

	@Test
	void une_reussite_au_plus_haut_niveau_ouvre_le_suivant_une_seule_fois() throws Exception
	{
		Joueur J = joueur(1, 1);
		Panneau pan = new Panneau(J);
		// Toolbox row 1 places a star. Verifying twice must still open only level 2.
		double_cliquer(pan, X_OUTIL, y_outil(1));
		executer_et_verifier(pan);
		executer_et_verifier(pan);
		assertEquals(2, J.niveau_dispo());
		assertEquals(1, J.chapitre_dispo());
	}

	@Test
	void un_code_invalide_ou_un_niveau_deja_passe_n_ouvre_rien() throws Exception
	{
		Joueur J = joueur(1, 1);
		Panneau pan = new Panneau(J);
		executer_et_verifier(pan); // programme vide : "" au lieu de "e"
		assertTrue(resultat_montre(pan, Color.red));
		assertEquals(1, J.niveau_dispo());

		// Level 1 is passed while level 3 is already open. The check shows green but opens no
		// level and leaves level 2's save empty.
		J = joueur(1, 3);
		J.niveau = 1;
		pan = new Panneau(J);
		double_cliquer(pan, X_OUTIL, y_outil(1));
		executer_et_verifier(pan);
		assertTrue(resultat_montre(pan, Color.green));
		assertEquals(3, J.niveau_dispo());
		assertEquals("", lignes(J, 1, 2, 0, 0));
	}

	@Test
	void la_reussite_au_niveau_de_deblocage_ouvre_le_chapitre_suivant() throws Exception
	{
		// Success at level 5 opens chapter 2 as well as level 6.
		Joueur J = joueur(1, 5);
		Panneau pan = new Panneau(J);
		for (int rang : new int[] { 5, 1, 6, 1 }) // 10x, étoile, Fin, étoile : 11 étoiles
			double_cliquer(pan, X_OUTIL, y_outil(rang));
		executer_et_verifier(pan);
		assertEquals(2, J.chapitre_dispo());
		assertEquals(6, J.niveau_dispo());
		cliquer(pan, 705, 25);
		assertEquals(2, J.chapitre);
	}

	@Test
	void le_chapitre_3_se_peint_s_execute_et_se_valide() throws Exception
	{
		Joueur J = joueur(3, 1);
		Panneau pan = new Panneau(J);
		peindre(pan);
		// With no block placed, chapter 3 validates without opening chapter 4 or level 2.
		executer_et_verifier(pan);
		assertEquals("LeA - chapitre 3", programme().getTitle());
		assertTrue(resultat_montre(pan, Color.green));
		assertEquals(3, J.chapitre_dispo());
		assertEquals(1, J.niveau_dispo());
	}
}

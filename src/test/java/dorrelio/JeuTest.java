package dorrelio;

import static dorrelio.Aide_aux_tests.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Un test court par parcours du jeu, à travers les classes du jeu comme Main les joint. */
class JeuTest
{
	private static final Color ETOILE = new Color(0xf1c40f), CARRE = new Color(0x2980b9);

	@AfterEach
	void fermer()
	{
		fermer_fenetres();
	}

	private static Fenetre_principale fenetre_de_Main() throws InterruptedException
	{
		for (int essai = 0; essai < 200; essai++)
		{
			for (Window w : Window.getWindows())
				if (w instanceof Fenetre_principale && w.isVisible()) return (Fenetre_principale) w;
			Thread.sleep(50);
		}
		return null;
	}

	private static Thread lancer_Main()
	{
		Thread t = new Thread(() -> Main.main(new String[0]));
		t.start();
		return t;
	}

	@Test
	void la_fenetre_s_ouvre_sur_l_ecran_des_langues() throws Exception
	{
		Thread main = lancer_Main();
		Fenetre_principale f = fenetre_de_Main();
		assertEquals("Le A - Programmer est un jeu", f.getTitle());
		assertEquals(820, f.getWidth());
		assertEquals(600, f.getHeight());
		assertEquals(32, f.getIconImage().getWidth(null));
		assertSame(f.panL, f.getContentPane());
		envoyer(f.panL, MouseEvent.MOUSE_CLICKED, 10, 10, 1);
		main.join(5000);
	}

	@Test
	void un_clic_choisit_francais_puis_l_ecran_des_joueurs() throws Exception
	{
		Thread main = lancer_Main();
		Fenetre_principale f = fenetre_de_Main();
		Thread.sleep(200);
		assertTrue(main.isAlive());
		envoyer(f.panL, MouseEvent.MOUSE_CLICKED, 300, 200, 1);
		assertEquals("francais", f.panL.langue);
		assertTrue(couleur(peindre(f.panL), 5, 5, Color.red));
		main.join(5000);
		assertFalse(main.isAlive());
		assertSame(f.panJ, f.getContentPane());
	}

	@Test
	void l_ecran_des_joueurs_choisit_le_joueur_qui_joue() throws Exception
	{
		ArrayList<Joueur> joueurs = new ArrayList<Joueur>();
		joueurs.add(joueur(2, 1));
		Fenetre_principale f = new Fenetre_principale();
		f.panJ = new Panneau_joueur(joueurs);
		f.setContentPane(f.panJ);

		cliquer(f.panJ, 560, 375); // Nouveau joueur
		assertEquals("Joueur 2", joueurs.get(1).nom);
		cliquer(f.panJ, 265, 125); // flèche gauche : Joueur 1, au chapitre 2
		cliquer(f.panJ, 355, 125);
		assertSame(f.pan, f.getContentPane());
		assertEquals(2, f.pan.getChapitre());

		f.setContentPane(f.panJ);
		cliquer(f.panJ, 445, 125); // flèche droite : Joueur 2, au chapitre 1
		cliquer(f.panJ, 355, 125);
		assertEquals(1, f.pan.getChapitre());
	}

	@Test
	void la_boite_a_outils_tient_les_blocs_arrives_au_niveau() throws Exception
	{
		Joueur J = joueur(1, 1);
		Panneau pan = new Panneau(J);
		double_cliquer(pan, X_OUTIL, y_outil(2)); // le carré n'est pas encore arrivé
		assertEquals(",", lignes(J, 1, 1, 0, 1));

		J = joueur(1, 4);
		pan = new Panneau(J);
		// Fonctions : étoile, carré ; Variables : aucune ; Outils (après leur titre) : 10x, Fin
		for (int rang : new int[] { 1, 2, 5, 6 })
			double_cliquer(pan, X_OUTIL, y_outil(rang));
		assertEquals("dessiner_etoile,dessiner_carre,for10,fin", lignes(J, 1, 4, 0, 3));

		// Revenu au niveau 1 depuis le niveau 2, là où le carré était dessiné
		J = joueur(1, 2);
		pan = new Panneau(J);
		cliquer(pan, 395, 25);
		double_cliquer(pan, X_OUTIL, y_outil(2));
		glisser(pan, X_OUTIL, y_outil(2), 300, 90 + 41);
		assertEquals(",", lignes(J, 1, 1, 0, 1));

		// Une image qui manque garde la taille par défaut
		assertEquals(30, new Deplacable(new Element(1, 1, "fonction", false, "images/outils/absent.bmp", "x")).getH());
	}

	@Test
	void ecrire_le_programme_en_glissant_les_blocs() throws Exception
	{
		Joueur J = joueur(1, 2);
		Panneau pan = new Panneau(J);
		glisser(pan, X_OUTIL, y_outil(1), 300, 90);      // ligne 1 : remplace
		glisser(pan, X_OUTIL, y_outil(2), 300, 73);      // bord haut de la ligne 1 : insère
		assertEquals("dessiner_carre,dessiner_etoile,", lignes(J, 1, 2, 0, 2));
		glisser(pan, 270, 97 + 41, 300, 90 + 41 * 4);    // déplace la ligne 2 en ligne 5
		assertEquals("dessiner_carre,,,,dessiner_etoile", lignes(J, 1, 2, 0, 4));
		glisser(pan, 270, 97 + 41 * 4, 100, 300);        // lâché hors du cadre : disparaît
		double_cliquer(pan, X_OUTIL, y_outil(1));         // première ligne libre
		double_cliquer(pan, 270, 97);                     // vide la ligne
		assertEquals(",dessiner_etoile,,,", lignes(J, 1, 2, 0, 4));

		// Fonction 1 : 8 lignes de 51 px, les 2 px restants du cadre ne sont à aucune ligne
		J = joueur(2, 1);
		pan = new Panneau(J);
		cliquer(pan, 340, 62);
		glisser(pan, X_OUTIL, y_outil(1), 300, 474);    // centre du bloc en 75 + 409
		assertEquals(",", lignes(J, 2, 1, 17, 18));
	}

	@Test
	void effacer_la_page_puis_tout() throws Exception
	{
		Joueur J = joueur(2, 1);
		Panneau pan = new Panneau(J);
		double_cliquer(pan, X_OUTIL, y_outil(1));
		cliquer(pan, 340, 62); // onglet fonction 1
		double_cliquer(pan, X_OUTIL, y_outil(1));
		cliquer(pan, 280, 536); // Effacer page
		assertEquals("fleche", lignes(J, 2, 1, 0, 0));
		assertEquals("", lignes(J, 2, 1, 10, 10));
		double_cliquer(pan, X_OUTIL, y_outil(1));
		cliquer(pan, 280, 553); // Effacer tout
		assertEquals(",", lignes(J, 2, 1, 0, 0) + "," + lignes(J, 2, 1, 10, 10));
	}

	@Test
	void executer_un_programme_fautif_montre_l_erreur_et_sa_ligne() throws Exception
	{
		Panneau pan = new Panneau(joueur(1, 4));
		double_cliquer(pan, X_OUTIL, y_outil(5)); // un 10x sans Fin
		cliquer(pan, EXECUTER);
		BufferedImage image = peindre(pan);
		assertTrue(couleur(image, 212, 95, Color.red));                   // flèche à la ligne 1
		assertTrue(points(image, 220, 490, 600, 508, Color.red) > 20);    // le message
		assertNull(programme());

		pan = new Panneau(joueur(2, 8));
		cliquer(pan, 420, 62);                      // fonction 2
		double_cliquer(pan, X_OUTIL, y_outil(5));    // fonction2 dans elle-même
		cliquer(pan, 260, 62);                      // retour à main
		double_cliquer(pan, X_OUTIL, y_outil(1));
		cliquer(pan, EXECUTER);
		image = peindre(pan);
		assertTrue(couleur(image, 420, 72, Color.white));  // la page de fonction 2 est montrée
		assertTrue(couleur(image, 212, 95, Color.red));
		assertNull(programme());
	}

	@Test
	void executer_construit_le_resultat_dans_sa_fenetre() throws Exception
	{
		Joueur J = joueur(1, 4);
		Panneau pan = new Panneau(J);
		assertTrue(couleur(peindre(pan), 580, 540, Color.white)); // pas de Verifier
		for (int rang : new int[] { 5, 1, 6 }) // 10x, étoile, Fin
			double_cliquer(pan, X_OUTIL, y_outil(rang));
		cliquer(pan, EXECUTER);
		Programme prog = programme();
		assertEquals("LeA - chapitre 1", prog.getTitle());
		assertEquals("eeeeeeeeee", prog.pan.getResultat());
		BufferedImage grille = peindre(prog.pan);
		assertTrue(couleur(grille, 190, 10, ETOILE));
		assertTrue(couleur(grille, 10, 30, Color.white));
		assertFalse(couleur(peindre(pan), 580, 540, Color.white)); // Verifier apparaît
	}

	@Test
	void verifier_valide_et_ouvre_le_niveau_suivant_avec_le_programme() throws Exception
	{
		Joueur J = joueur(1, 1);
		Panneau pan = new Panneau(J);
		glisser(pan, X_OUTIL, y_outil(1), 300, 90);
		executer_et_verifier(pan);
		assertTrue(resultat_montre(pan, Color.green)); // CODE VALIDE
		assertEquals(2, J.niveau_dispo());
		cliquer(pan, 505, 25);
		assertEquals(2, J.niveau);
		assertEquals("dessiner_etoile", lignes(J, 1, 2, 0, 0));
	}

	@Test
	void naviguer_entre_niveaux_et_chapitres_ouverts() throws Exception
	{
		Joueur J = joueur(1, 16);
		J.add_chapitre();
		J.niveau = 1;
		Panneau pan = new Panneau(J);
		BufferedImage image = peindre(pan);
		assertTrue(couleur(image, 790, 347, Color.lightGray)); // étoile du déblocage (niveau 5), passé
		assertTrue(couleur(image, 790, 17, Color.yellow));     // étoile du dernier niveau, ouvert

		cliquer(pan, 765, 506 - 30 * 3); // bouton du niveau 3
		assertEquals(3, J.niveau);
		double_cliquer(pan, X_OUTIL, y_outil(1));
		cliquer(pan, 505, 25);
		cliquer(pan, 505, 25);
		cliquer(pan, 395, 25);
		assertEquals(4, J.niveau);
		cliquer(pan, 395, 25);
		assertEquals("dessiner_etoile", lignes(J, 1, 3, 0, 0));

		cliquer(pan, 705, 25); // chapitre suivant
		assertEquals(2, J.chapitre);
		assertEquals(1, J.niveau);
		cliquer(pan, 705, 25); // pas de chapitre 3 ouvert
		assertEquals(2, J.chapitre);
		cliquer(pan, 230, 25);
		assertEquals(1, J.chapitre);

		pan = new Panneau(joueur(1, 1));
		image = peindre(pan);
		assertTrue(couleur(image, 790, 347, Color.white));
		assertTrue(couleur(image, 790, 17, Color.white));
	}

	@Test
	void les_onglets_montrent_chaque_fonction() throws Exception
	{
		Joueur J = joueur(2, 1);
		Panneau pan = new Panneau(J);
		cliquer(pan, 340, 62); // fonction 1
		double_cliquer(pan, X_OUTIL, y_outil(1));
		glisser(pan, X_OUTIL, y_outil(1), 420, 62, 300, 90); // par-dessus l'onglet fonction 2
		assertEquals(",fleche,fleche", lignes(J, 2, 1, 0, 0) + "," + lignes(J, 2, 1, 10, 10) + "," + lignes(J, 2, 1, 18, 18));
	}

	@Test
	void survoler_le_titre_ou_un_bouton_montre_la_consigne() throws Exception
	{
		Panneau pan = new Panneau(joueur(1, 2));
		survoler(pan, TITRE[0], TITRE[1]);
		BufferedImage image = peindre(pan);
		assertTrue(couleur(image, 370, 185, ETOILE));      // niveau 2 : "ecc"
		assertTrue(couleur(image, 370 + 20, 185, CARRE));
		survoler(pan, 765, 506 - 30); // bouton du niveau 1 : "e"
		assertTrue(couleur(peindre(pan), 370 + 20, 185, Color.white));
		survoler(pan, 100, 400);
		assertTrue(couleur(peindre(pan), 370, 185, Color.white));

		pan = new Panneau(joueur(2, 1));
		survoler(pan, TITRE[0], TITRE[1]);
		image = peindre(pan);
		assertTrue(couleur(image, 310, 135, new Color(0x1e6b30)));  // buisson en (0,0)
		assertTrue(couleur(image, 405, 290, new Color(0xe74c3c)));  // voiture en (3,5)
		assertTrue(couleur(image, 395, 250, new Color(0x95a5a6)));  // parking en (3,4)

		pan = new Panneau(joueur(3, 1));
		survoler(pan, TITRE[0], TITRE[1]);
		image = peindre(pan);
		assertTrue(points(image, 400, 95, 560, 108, Color.black) > 20); // le texte seul
		assertEquals(points(peindre(new Panneau(joueur(3, 1))), 300, 125, 600, 425, null), points(image, 300, 125, 600, 425, null));
	}

	@Test
	void l_aide_du_chapitre_1() throws Exception
	{
		Panneau pan = new Panneau(joueur(1, 1));
		assertTrue(couleur(peindre(pan), 385, 27, Color.red));   // passer sur le titre
		survoler(pan, TITRE[0], TITRE[1]);
		assertTrue(couleur(peindre(pan), 147, 125, Color.red));  // prendre un élément
		glisser(pan, X_OUTIL, y_outil(1), 300, 90);
		assertTrue(couleur(peindre(pan), 467, 502, Color.red));  // Executer
		cliquer(pan, EXECUTER);
		programme();
		assertTrue(couleur(peindre(pan), 637, 502, Color.red));  // Verifier
		cliquer(pan, VERIFIER);
		assertTrue(couleur(peindre(pan), 505, 64, Color.red));   // niveau suivant

		assertTrue(points(peindre(new Panneau(joueur(1, 4))), 10, 345, 199, 402, null) > 50); // "10x" et "Fin"
		assertEquals(0, points(peindre(new Panneau(joueur(1, 3))), 10, 345, 199, 402, null));
	}
}

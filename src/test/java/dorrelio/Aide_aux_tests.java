package dorrelio;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JComponent;

/**
 * Pour les tests : envoie à un panneau les événements de souris que ses écouteurs reçoivent, le
 * peint comme l'écran (les zones de clic viennent du dernier dessin), et prépare des programmes.
 */
class Aide_aux_tests
{
	// Panneau : centre de la n-ième ligne de la boîte à outils, et des boutons
	static final int X_OUTIL = 40;
	static int y_outil(int rang) { return 85 + 40 * rang; }
	static final int[] EXECUTER = { 460, 545 }, VERIFIER = { 640, 545 }, TITRE = { 450, 25 };

	static BufferedImage peindre(JComponent pan)
	{
		BufferedImage image = new BufferedImage(820, 600, BufferedImage.TYPE_INT_RGB);
		pan.setSize(820, 600);
		Graphics g = image.getGraphics();
		pan.print(g); // sans le tampon du RepaintManager, que la fenêtre affichée peut tenir
		g.dispose();
		return image;
	}

	static void envoyer(Component pan, int id, int x, int y, int clics)
	{
		int boutons = id == MouseEvent.MOUSE_DRAGGED ? InputEvent.BUTTON1_DOWN_MASK : 0;
		pan.dispatchEvent(new MouseEvent(pan, id, System.currentTimeMillis(), boutons, x, y, clics, false, MouseEvent.BUTTON1));
	}

	static void cliquer(JComponent pan, int x, int y, int clics)
	{
		peindre(pan);
		envoyer(pan, MouseEvent.MOUSE_PRESSED, x, y, clics);
		envoyer(pan, MouseEvent.MOUSE_RELEASED, x, y, clics);
		envoyer(pan, MouseEvent.MOUSE_CLICKED, x, y, clics);
	}
	static void cliquer(JComponent pan, int[] bouton) { cliquer(pan, bouton[0], bouton[1], 1); }
	static void cliquer(JComponent pan, int x, int y) { cliquer(pan, x, y, 1); }

	static void double_cliquer(JComponent pan, int x, int y)
	{
		cliquer(pan, x, y, 1);
		cliquer(pan, x, y, 2);
	}

	/** Presse au premier point, glisse par les suivants, relâche au dernier. */
	static void glisser(JComponent pan, int... xy)
	{
		peindre(pan);
		envoyer(pan, MouseEvent.MOUSE_PRESSED, xy[0], xy[1], 1);
		for (int i = 2; i < xy.length; i += 2)
			envoyer(pan, MouseEvent.MOUSE_DRAGGED, xy[i], xy[i + 1], 0);
		envoyer(pan, MouseEvent.MOUSE_RELEASED, xy[xy.length - 2], xy[xy.length - 1], 1);
	}

	static void survoler(JComponent pan, int x, int y)
	{
		envoyer(pan, MouseEvent.MOUSE_MOVED, x, y, 0);
	}

	static boolean couleur(BufferedImage image, int x, int y, Color c)
	{
		return (image.getRGB(x, y) & 0xffffff) == (c.getRGB() & 0xffffff);
	}

	/** Nombre de points de la couleur c (ou, si c est null, non blancs) dans le rectangle. */
	static int points(BufferedImage image, int x0, int y0, int x1, int y1, Color c)
	{
		int n = 0;
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				if (c == null ? !couleur(image, x, y, Color.white) : couleur(image, x, y, c)) n++;
		return n;
	}

	/** La fenêtre qu'Executer a ouverte, une fois son fil de construction fini. */
	static Programme programme() throws InterruptedException
	{
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof Thread_de_Frame) t.join();
		Programme dernier = null;
		for (Window w : Window.getWindows())
			if (w instanceof Programme && w.isDisplayable()) dernier = (Programme) w;
		return dernier;
	}

	/** Executer, attendre la fin de la construction, puis Verifier. */
	static void executer_et_verifier(Panneau pan) throws InterruptedException
	{
		cliquer(pan, EXECUTER);
		programme();
		cliquer(pan, VERIFIER);
	}

	static void fermer_fenetres()
	{
		for (Window w : Window.getWindows()) w.dispose();
	}

	/** Contenus des lignes debut à fin ("" pour une ligne vide), séparés par des virgules. */
	static String contenus(ArrayList<Deplacable> C, int debut, int fin)
	{
		ArrayList<String> l = new ArrayList<String>();
		for (int i = debut; i <= fin; i++)
			l.add(C.get(i).estVide() ? "" : C.get(i).getContenu());
		return String.join(",", l);
	}

	/** Contenus des lignes debut à fin de la sauvegarde d'un niveau. */
	static String lignes(Joueur J, int chap, int niv, int debut, int fin)
	{
		return contenus(J.sauvegarde.get(chap - 1).get(niv - 1), debut, fin);
	}

	/** Le Panneau montre-t-il le résultat de Verifier de la couleur c (vert : valide, rouge : invalide) ? */
	static boolean resultat_montre(Panneau pan, Color c)
	{
		return points(peindre(pan), 590, 535, 700, 555, c) > 20;
	}

	/** Un joueur au chapitre chap (les chapitres avant lui ouverts), niveaux 1 à niv ouverts, au niveau niv. */
	static Joueur joueur(int chap, int niv)
	{
		Joueur J = new Joueur("Joueur 1");
		for (int c = 1; c < chap; c++) J.add_chapitre();
		J.chapitre = chap;
		J.rendre_niveaux_disponibles(chap, niv);
		J.niveau = niv;
		return J;
	}

	/** Un code vide aux fonctions du chapitre. */
	static Code code(int chap)
	{
		ArrayList<Chapitre> chapitres = new ArrayList<Chapitre>();
		Initialisation.Creer_chapitres(chapitres);
		Code c = new Code();
		c.charger_code(new Joueur("t").sauvegarde.get(0).get(0), chapitres.get(chap - 1).fonctions);
		return c;
	}

	static Deplacable bloc(String contenu)
	{
		return new Deplacable(new Element(1, 1, "fonction", true, contenu, contenu));
	}

	static Code code(int chap, Object... slot_et_contenu)
	{
		Code c = code(chap);
		for (int i = 0; i < slot_et_contenu.length; i += 2)
			c.set_dep((Integer) slot_et_contenu[i], bloc((String) slot_et_contenu[i + 1]));
		return c;
	}
}

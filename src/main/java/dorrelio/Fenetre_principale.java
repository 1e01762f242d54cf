package dorrelio;

import javax.swing.JFrame;

/**
 * Sets up a fixed 820x600 window that ends the program when closed. The panel fields are not
 * created here.
 */
public class Fenetre_principale extends JFrame {

	// Un panneau pour contenir tous les composants
	
	public Panneau pan;
	public Panneau_joueur panJ;
	public Panneau_langues panL;
	
	public Fenetre_principale()
	{
		// TITRE DE LA FENETRE
		setTitle("Le A - Programmer est un jeu");
		// Taille de la fenetre
		setSize(820,600);
		// La fenetre au centre 
		// (ATTENTION : l'appel de cette methode doit se faire apres setSize")
		setLocationRelativeTo(null);
		// On interdit la redimensionnement de la fenetre
		setResizable(false);
		// IMPORTANT : Pour terminer le programme quand on ferme la fenetre
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}

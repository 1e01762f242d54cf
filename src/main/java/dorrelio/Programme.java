/*
 * Opens a fixed-size window whose content pane is the program panel chosen from the chapter
 * number.
 */
package dorrelio;

import javax.swing.JFrame;

public class Programme extends JFrame
{
	public Panneau_programme pan;
	
	int largeur = 200; // largeur du panneau central
	int hauteur = 200; // hauteur du panneau central
	
	public Programme(Code le_code, int chapitre, String correction)
	{
		switch (chapitre)
		{
			case 1:	pan = new Panneau_programme1(le_code, correction); break;
			
			// These dimensions fit the 10 by 10 grid of 30-pixel cells that Panneau_programme2
			// draws.
			case 2: hauteur = 299;
					largeur = 299;
					pan = new Panneau_programme2(le_code, correction); break;
			
			case 3: hauteur = 210;
					largeur = 210;
					pan = new Panneau_programme1(le_code, correction); break;
					
			default: pan = new Panneau_programme1(le_code, correction); break;
		}
		
		//caractèristiques du JFrame
		setTitle("LeA - chapitre " + chapitre);
		setSize(largeur + 6,hauteur + 28);
		setLocationRelativeTo(null);
		setResizable(false);
		setContentPane(pan);
		// With a null layout, any child component must be positioned by hand.
		pan.setLayout(null);
		setVisible(true);
		}
}

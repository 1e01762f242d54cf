package dorrelio;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class Main {
	private static Fenetre_principale fenetre;
	public static void main (String[] args)
	{
		// Création de la fenêtre //

		fenetre = new Fenetre_principale();
		
		Image icone = null;
		
		try
		{
			// If the read fails, the error is printed and icone stays null when passed to
			// setIconImage.
			icone = ImageIO.read ( new File ("images/logo2.png" ) );
		}
		catch (IOException e)
		{
			e.printStackTrace ();
		}

		fenetre.setIconImage ( icone );
	
		
		// Création des joueurs (un joueur par défaut si la liste est vide) //

		ArrayList < Joueur > les_joueurs = new ArrayList < Joueur >();
		
		// les_joueurs is created empty just above, so this branch always runs and get(0) always
		// finds a player.
		if ( les_joueurs.isEmpty() ) 
		{	
			les_joueurs.add ( new Joueur ( "Joueur 1" ) );
		}
		
		fenetre.pan = new Panneau ( les_joueurs.get(0) );
		fenetre.setContentPane ( fenetre.pan );
		
		
		fenetre.setVisible ( true );
	}
}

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
	
		
		// Choix de la langue : on attend qu'une langue soit choisie //
		
		fenetre.panL = new Panneau_langues();
		fenetre.setContentPane ( fenetre.panL );
		fenetre.setVisible ( true );
		
		Thread_test_langue test_langue = new Thread_test_langue ( fenetre.panL );
		test_langue.start();
		try
		{
			test_langue.join();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace ();
		}
		
		// Création des joueurs (un joueur par défaut si la liste est vide) //

		ArrayList < Joueur > les_joueurs = new ArrayList < Joueur >();
		
		// les_joueurs is created empty just above, so this branch always runs and get(0) always
		// finds a player.
		if ( les_joueurs.isEmpty() ) 
		{	
			les_joueurs.add ( new Joueur ( "Joueur 1" ) );
		}
		
		// Choix du joueur : son bouton ouvre le jeu (Panneau) //
		
		fenetre.panJ = new Panneau_joueur ( les_joueurs );
		fenetre.setContentPane ( fenetre.panJ );
		fenetre.revalidate ();
	}
}

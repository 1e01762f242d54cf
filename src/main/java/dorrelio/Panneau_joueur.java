/*
 * Shows a player picker. Arrow buttons step through the shared players list, the centre button
 * opens the game for the selected player, and another button appends a new player. Buttons are
 * marked pressed on mouse press and act on release. After each release the arrows' visibility is
 * recomputed: the left arrow shows only when an earlier player exists, the right one only when a
 * later one does.
 */
package dorrelio;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class Panneau_joueur extends JPanel
{
	private ArrayList < Joueur > les_joueurs;
	/**
	 * Index into les_joueurs of the player shown on b_joueur. paintComponent reads that entry, so
	 * the index must stay within the list.
	 */
	private int joueur_selectionne = 0;
	private Bouton b_fleche_gauche = new Bouton ( "fg", "fleche_gauche", 250, 100, 40, 50, true );
	private Bouton b_joueur = new Bouton ( "Joueur 1", "normal", 300, 100, 110, 50, true );
	private Bouton b_fleche_droite = new Bouton ( "fd", "fleche_droite", 420, 100, 40, 50, true );
	private Bouton b_new = new Bouton ( "Nouveau joueur ", "normal", 500, 350, 120, 50, true );
	
	public Panneau_joueur( ArrayList < Joueur > les_joueurs_ )
	{
		les_joueurs = les_joueurs_;
		calculer_apparence_fleches();
		
		addMouseListener ( new MouseAdapter() {
			public void mouseClicked (MouseEvent e) {
			}
			public void mousePressed (MouseEvent e){
				if ( b_fleche_gauche.curseur_dedans( e.getX(), e.getY() ) )
				{
					b_fleche_gauche.presser();					
				}
				if ( b_fleche_droite.curseur_dedans( e.getX(), e.getY() ) )
				{
					b_fleche_droite.presser();					
				}
				if ( b_joueur.curseur_dedans( e.getX(), e.getY() ) )
				{
					b_joueur.presser();					
				}
				if ( b_new.curseur_dedans( e.getX(), e.getY() ) )
				{
					b_new.presser();					
				}
				repaint();
			}
			public void mouseReleased (MouseEvent e){
				if ( b_fleche_gauche.activation( e.getX(), e.getY() ) )
				{
					joueur_selectionne--;
				}
				if ( b_fleche_droite.activation( e.getX(), e.getY() ) )
				{
					joueur_selectionne++;
				}
				if ( b_joueur.activation( e.getX(), e.getY() ) )
				{
					// The cast needs the panel's window to be a Fenetre_principale. The game panel
					// then replaces this one as the content pane, and revalidate lays it out.
					Fenetre_principale fenetre = (Fenetre_principale) SwingUtilities.getWindowAncestor( Panneau_joueur.this );
					fenetre.pan = new Panneau ( les_joueurs.get ( joueur_selectionne ) );
					fenetre.setContentPane ( fenetre.pan );
					fenetre.revalidate();
				}
				if ( b_new.activation( e.getX(), e.getY() ) )
				{
					// Names follow the list size: with two players, the new one is Joueur 3, and
					// it becomes the selected player.
					int num = les_joueurs.size() + 1;
					les_joueurs.add( new Joueur( "Joueur " + num ) );
					joueur_selectionne = les_joueurs.size() - 1;
				}
				calculer_apparence_fleches();
				repaint();
			}
		});
	}
	public void paintComponent ( Graphics g )
	{
		g.setColor ( Color.white );
		g.fillRect ( 0, 0, getWidth(), getHeight() );
		b_fleche_gauche.dessiner ( g, this );
		b_fleche_droite.dessiner ( g, this );
		
		b_joueur.set_texte ( les_joueurs.get ( joueur_selectionne ).nom );
		b_joueur.dessiner ( g, this );
		
		b_new.dessiner ( g, this );
		
		g.setColor ( Color.black );
		// For a fresh Joueur this shows Chapitre 1 and then Niveau 1, because niveaux_dispos
		// starts as [1] and chapitre as 1.
		String texte_chapitre = "Chapitre " + les_joueurs.get ( joueur_selectionne ).chapitre_dispo();
		g.drawString ( texte_chapitre, b_joueur.getXtxt ( texte_chapitre ), b_joueur.y + b_joueur.h + 30 );
		
		String texte_niveau = "Niveau " + les_joueurs.get ( joueur_selectionne ).niveau_dispo();
		g.drawString ( texte_niveau, b_joueur.getXtxt ( texte_niveau ), b_joueur.y + b_joueur.h + 60 );		
	}
	private void calculer_apparence_fleches()
	{
		b_fleche_gauche.set_visibilite( joueur_selectionne > 0 );
		b_fleche_droite.set_visibilite( les_joueurs.size() > joueur_selectionne + 1 );		
	}
}

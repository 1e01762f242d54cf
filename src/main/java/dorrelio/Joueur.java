/*
 * Holds one player's progress and saved programs. niveaux_dispos records the highest unlocked
 * level for each chapter, while chapitre and niveau record the current position. Chapter and level
 * numbers are 1-based and have one subtracted when used as indices. sauvegarde is a fixed 20 by 20
 * grid of levels, each pre-filled with 50 Deplacable(true) slots. copier_niveau clones one level's
 * slots into another level of the same chapter.
 */
package dorrelio;

import java.io.Serializable;
import java.util.ArrayList;

public class Joueur implements Serializable
{
	public int chapitre = 1;
	public int niveau = 1;
	public ArrayList < Integer > niveaux_dispos; //indice = numero du chapitre, valeur = numero du niveau disponible le plus élevé (pour ce chapitre)
	public String nom = "Joueur1";
	public ArrayList < ArrayList < ArrayList < Deplacable > > > sauvegarde = new ArrayList < ArrayList < ArrayList < Deplacable > > >(); 
	//ordre de classement = [num de chapitre][num de niveau][les éléments disponibles]
	
	public Joueur( String nom_ )
	{
		nom = nom_;
		niveaux_dispos = new ArrayList < Integer >();		
		niveaux_dispos.add( 1 );
		
		for ( int i=0; i < 20; i++ )
		{
			sauvegarde.add ( new ArrayList < ArrayList < Deplacable > >() );
			for ( int j=0; j < 20; j++ )
			{
				sauvegarde.get(i).add ( new ArrayList < Deplacable >() );
				
				for ( int k=0; k < 50; k++ )
					sauvegarde.get(i).get(j).add( new Deplacable( true ) );
			}
		}
	}
	public void copier_niveau ( int chap, int niv_ancien, int niv_nouveau )
	{	
		for ( int i = 0; i < sauvegarde.get( chap - 1 ).get( niv_ancien - 1 ).size(); i++ )
		{
			sauvegarde.get( chap - 1 ).get( niv_nouveau - 1 ).set( i, sauvegarde.get( chap - 1 ).get( niv_ancien - 1 ).get( i ).clone());
		}	
	}
	/**
	 * Returns the number of unlocked chapters, so each add_chapitre call raises it by one.
	 */
	public int chapitre_dispo()
	{
		return( niveaux_dispos.size() );
	}
	public int niveau_dispo()
	{
		return( niveaux_dispos.get(chapitre - 1));
	}
	public void add_chapitre()
	{
		niveaux_dispos.add(1);
	}
	public void rendre_niveaux_disponibles( int chap, int niv )
	{
		niveaux_dispos.set( chap - 1, niv); 
	}
	public void liberer_niveau()
	{
		// Raises the current chapter's highest unlocked level by one. The current chapitre must
		// not exceed chapitre_dispo().
		niveaux_dispos.set( chapitre - 1, niveaux_dispos.get( chapitre - 1 ) + 1 );
	}
}

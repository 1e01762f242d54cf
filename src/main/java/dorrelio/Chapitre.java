/*
 * Groups a chapter's levels and the functions offered in it, with an unlocking value. The
 * constructor copies the varargs functions in order, and levels are added directly to the public
 * niveaux list. The getters index these lists and throw for out-of-range indices.
 */
package dorrelio;

import java.util.ArrayList;

public class Chapitre
{
	public ArrayList<Niveau> niveaux  = new ArrayList<Niveau>();
	public ArrayList<Fonction> fonctions  = new ArrayList<Fonction>();
	public int valeur_debloquage = 1;
	
	public Chapitre( int valeur_debloquage_, Fonction...f )
	{
		valeur_debloquage=valeur_debloquage_;
		for(int i=0; i < f.length; i++)
			fonctions.add(f[i]);
	}
	
	public int get_nb_fonctions()
	{
		return fonctions.size();
	}
	
	public int get_nb_niveaux()
	{
		return niveaux.size();
	}
	
	public Niveau get_niveau(int niv)
	{
		return niveaux.get(niv);
	}
	
	public Fonction get_fonction(int fonc)
	{
		return fonctions.get(fonc);
	}
	
}

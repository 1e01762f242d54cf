/*
 * Names a function and the number of code slots it owns in Code's shared list.
 */
package dorrelio;

public class Fonction {
	public int nb_de_lignes;
	public String nom;
	
	public Fonction(int nb_de_lignes_, String nom_)
	{
		nb_de_lignes= nb_de_lignes_;
		nom         = nom_;
	}

}

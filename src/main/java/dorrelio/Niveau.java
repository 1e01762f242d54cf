/*
 * Stores a level's instruction text and the output string a solution must produce. Both are set
 * once and read only through getters.
 */
package dorrelio;

public class Niveau 
{
	private String texte = "";
	private String correction = "";
	public Niveau( String texte_, String correction_ )
	{
		texte = texte_;
		correction = correction_;
	}
	public String getTexte()
	{
		return( texte );
	}
	public String getCorrection()
	{
		return( correction );
	}
}

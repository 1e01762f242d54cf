/*
 * An immutable description of a block: its chapter number, arrival level, kind, whether its text
 * is plain text or an image path, and its content keyword. Deplacable reads it through the
 * getters. The no-argument constructor keeps the field defaults, a text "outil" element of chapter
 * 1.
 */
package dorrelio;

public class Element 
{
	private int num_chapitre    = 1;
	private int niveau_arrivee  = 1;
	private String type         = "outil";
	/**
	 * When false, Deplacable reads texte as an image file path.
	 */
	private boolean texte_ou_image  = true;
	private String texte               = "texte";
	private String contenu          = "texte";
	
	public Element() {super();}
	public Element( int num_chapitre_, int niveau_arrivee_,
			        String type_, boolean texte_ou_image_, String texte_,
			        String contenu_)
	{
		super();
		num_chapitre   = num_chapitre_;
		niveau_arrivee = niveau_arrivee_;
		type           = type_;
		texte_ou_image = texte_ou_image_;
		texte          = texte_;
		contenu        = contenu_;
	}

	public String getTexte()
	{
		return texte;
	}
	public boolean getTexte_ou_image()
	{
		return texte_ou_image;
	}
	public int getNum_chapitre()
	{
		return num_chapitre;
	}
	public String getContenu()
	{
		return contenu;
	}
	public String getType()
	{
		return type;
	}
	public int getNiveau_arrivee()
	{
		return niveau_arrivee;
	}
}

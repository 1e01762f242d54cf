/*
 * A block the player drags into code slots, either an empty placeholder or a tile built from an
 * Element with its content keyword, kind and image. For an image element, the picture is loaded
 * from the file path in the element's text and its size replaces the default 40x30. The type
 * string drives est_instruction, est_variable and est_operateur. clone copies every field into a
 * new object that shares the same Image.
 */
package dorrelio;

import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Deplacable implements Cloneable
{
	private Image img;
	private int niveau_arrivee = 1;
	private int posX, posY, W=40, H=30;
	public boolean vide = true;
	private String contenu = "non initialise";
	private String type    = "non initialise";
	 
	
	public Deplacable( )
	{
		super();
		posX = 0; posY = 0; img = null; vide = true;
	}
	public Deplacable(boolean vide_)
	{
		super();
		// The argument is ignored and the slot is always empty. contenu and type keep "non
		// initialise", so keyword comparisons on an empty slot never match.
		vide=true;
	}
	
	public Deplacable( Element elem)
	{
		super();
		this.vide     = false; posX = 0; posY = 0;
		this.contenu  = elem.getContenu();
		type          = elem.getType();
		niveau_arrivee= elem.getNiveau_arrivee();
		
		// Only when texte_ou_image is false is the element's text read as an image file path.
		if( ! elem.getTexte_ou_image() )
		{
			try 
			{
				img = ImageIO.read(new File(  elem.getTexte() ));
			} catch (IOException e) 
			{
				e.printStackTrace(); 
			}
			// An image that can't be read keeps the default size and draws nothing.
			if(img != null)
			{
				W = img.getWidth(null);
				H = img.getHeight(null);
			}
		}
		
	}
	public void dessiner(Graphics g, Panneau pan)
	{
		// Empty slots draw nothing.
		if( ! vide) g.drawImage(img, posX, posY, pan);
	}
	public void setXY(int X, int Y)
	{
		posX = X; posY = Y;
	}
	@Override
	public Deplacable clone()
	{
		// Starts from the no-argument constructor's defaults, then overwrites each field.
		Deplacable nouveau = new Deplacable();
		
		nouveau.posX = posX ; nouveau.posY = posY ; nouveau.img = img; nouveau.contenu = contenu; nouveau.niveau_arrivee= niveau_arrivee; nouveau.type = type;
		nouveau.H = H ; nouveau.W = W; nouveau.vide = vide;
		
		return nouveau;
	}
	public boolean est_instruction()
	{
		return type.equals("outil") || type.equals("fonction");
	}
	public boolean est_variable()
	{
		return type.equals("variable");
	}
	public boolean est_operateur()
	{
		return type.equals("operateur");
	}
	public int getX()
	{
		return posX;
	}
	public int getY()
	{
		return posY;
	}
	public int getW()
	{
		return W;
	}
	public int getH()
	{
		return H;
	}
	public boolean estVide()
	{
		return vide;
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

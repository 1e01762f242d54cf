/*
 * Runs a player's program on a 10 by 10 grid of stars and squares and checks the output against a
 * level's correction. construire walks the lines of le_code, draws into la_carte and appends e or
 * c to resultat, while avancer moves the cursor row by row. verifier then compares resultat with
 * the correction, and paintComponent draws la_carte. dessiner_consigne draws a correction as the
 * target picture.
 */
package dorrelio;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

@SuppressWarnings("serial")
public class Panneau_programme1 extends Panneau_programme
{
 private int x = 0;
 private int y = 0;
 /**
  * Sized 20 by 20 although only the first 10 columns and rows are drawn. The extra room absorbs y
  * reaching 10 after the hundredth cell.
  */
 private String[][] la_carte = new String[20][20];
 private int largeur = 10;
 private int longueur = 10;
 private String correction;
 
 public Panneau_programme1( Code le_code_, String correction_ )
 {
    correction = correction_;
    le_code = le_code_;
    for ( int i = 0; i < 20; i++ )
   	 for ( int j = 0; j < 20; j++ )
   	 {
   		la_carte[i][j] = "";
   	 }
 }
 /**
  * Reloads both images on every repaint and draws only the first 10 by 10 cells, placing column x
  * at x*20 and row y at y*20 pixels.
  */
 public void paintComponent ( Graphics g )
 {
    g.setColor ( Color.white );
    g.fillRect ( 0, 0, getWidth(), getHeight() );
   
    Image image_etoile = null, image_carre = null;
   
    try
    {
   	 image_etoile = ImageIO.read ( new File ( "images/contenu/etoile.bmp" ) );
    }
    catch ( IOException e )
    {
   	 e.printStackTrace ();
    }
   
    try
    {
   	 image_carre = ImageIO.read ( new File ( "images/contenu/carre.bmp" ) );
    }
    catch ( IOException e )
    {
   	 e.printStackTrace ();
    }
   
    for ( int i = 0; i < largeur; i++ )
   	 for ( int j = 0; j < longueur; j++ )
   	 {
   		if ( la_carte[i][j].equals( "e"))
   			g.drawImage ( image_etoile, i * 20, j * 20, this );
   		if ( la_carte[i][j].equals( "c"))
   			g.drawImage ( image_carre, i * 20, j * 20, this );
   	 }
 }

 public void construire()
 {
	x = 0;
	y = 0;
	// Stacks for nested for10 loops. Index 0 is a base entry whose location -1 matches no line, so
	// the first for10 always pushes. Each new loop pushes one level with a count of 10, which
	// leaves room for nine nested loops.
	int valeurs_des_for[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	int indice_du_dernier_for = 0;
	int emplacements_des_for[] = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	int dernier_emplacement = 0;
 	
    for ( int ligne_de_code = 0; ligne_de_code < le_code.C.size(); ligne_de_code++ )
    {
        if ( !le_code.C.get( ligne_de_code ).estVide() )
        {
        	if ( le_code.C.get( ligne_de_code ).getContenu().equals( "dessiner_etoile" ) )
        	{
        		la_carte[x][y] = "e";
        		// resultat stops growing at 100 characters, the size of the grid, so further
        		// drawing does not lengthen it.
        		if ( resultat.length() < largeur * longueur )
        			resultat += "e";
        		avancer();
        	}
        	else
        	if ( le_code.C.get( ligne_de_code ).getContenu().equals( "dessiner_carre" ) )
        	{
        		la_carte[x][y] = "c";
        		if ( resultat.length() < largeur * longueur )
        			resultat += "c";
        		avancer();
        	}
        	else
        	if ( le_code.C.get( ligne_de_code ).getContenu().equals( "for10" ) )
        	{
        		// nouveau for : on mémorise sa ligne pour y revenir à chaque "fin" et on lance le compteur à 10
        		if ( emplacements_des_for[ dernier_emplacement ] != ligne_de_code )
        		{
        			dernier_emplacement++;
        			indice_du_dernier_for++;
        			emplacements_des_for[ dernier_emplacement ] = ligne_de_code;
        			valeurs_des_for[ indice_du_dernier_for ] = 10;
        		}
        		// Coming back from the matching fin, this line is already on top of the stack, so
        		// only the count drops. A nested for10 reached again after its loop ended is
        		// pushed afresh with 10. Example: for10, dessiner_etoile, fin runs the body with
        		// counts 9 down to 0 and draws ten stars.
        		valeurs_des_for[ indice_du_dernier_for ]--;
        	}
        	else
        	if ( le_code.C.get( ligne_de_code ).getContenu().equals( "fin" ) )
        	{
        		if ( valeurs_des_for[ indice_du_dernier_for ] > 0 )
        		{
        			// Targets the line before the for10 because the loop's increment then lands
        			// execution on the for10 itself.
        			ligne_de_code = emplacements_des_for[ dernier_emplacement ] - 1;
        		}
        		else
        		{
        			// The count is exhausted, so the loop is popped and execution continues after
        			// fin.
        			dernier_emplacement--;
        			indice_du_dernier_for--;
        		}
        	}
        }
    }	
 }
 public static void dessiner_consigne ( int posX, int posY, String correction, Graphics g, Panneau pan )
 {
	 Image image_etoile = null, image_carre = null;
	 
	 try
	    {
	   	 image_etoile = ImageIO.read ( new File ( "images/contenu/etoile.bmp" ) );
	    }
	    catch ( IOException e )
	    {
	   	 e.printStackTrace ();
	    }
	   
	    try
	    {
	   	 image_carre = ImageIO.read ( new File ( "images/contenu/carre.bmp" ) );
	    }
	    catch ( IOException e )
	    {
	   	 e.printStackTrace ();
	    }
	    g.setColor( Color.black );
	    // The frame sits one pixel outside the 200 by 200 area of ten 20-pixel cells per side.
	    g.drawRect( posX - 1, posY - 1, 201, 201 );
	    for ( int j = 0; j < 10; j++ )
		    for ( int i = 0; i < 10; i++ )
		    {    	
		    	String symbole = correction.substring( i + j * 10, i + j * 10 + 1 );
		    	if ( symbole.equals( "e" ) )
		    	{ 
		    		g.drawImage ( image_etoile, posX + i * 20, posY + j * 20, pan );
		    	}
		    	else if ( symbole.equals( "c" ) )
		    	{
		    		g.drawImage ( image_carre, posX + i * 20, posY + j * 20, pan );
		    	}
		    	// After the last character, both indices are set to 10 so both loops exit. For
		    	// ecc, drawing stops after the third cell of the first row.
		    	if ( i + j * 10 == correction.length() - 1)
		    	{
		    		j = 10;
		    		i = 10;
		    	}
		    }
 }

 /**
  * Moves one cell right and wraps to the start of the next row after column 9. After ten draws, x
  * is 0 and y is 1.
  */
 public void avancer()
 {
    x++;
    if ( x >= largeur )
    {
   	 x = 0;
   	 if ( y < longueur )
   		y++;
    }
 }
 public boolean verifier()
 {
	    // Exact string match, so a program producing more or fewer symbols than the correction
	    // fails.
	    return( resultat.equals ( correction ) );
 }
}

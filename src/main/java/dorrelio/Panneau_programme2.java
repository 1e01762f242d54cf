package dorrelio;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

//panneau du chapitre 2 : la voiture qui doit rejoindre le parking


public class Panneau_programme2 extends Panneau_programme
{
	//-----------------------------attributs-----------------------------
	private String[][] la_carte = new String[10][10];//map réel avec les valeurs modifiées
	private int voiture_X; 				//position de la voiture X
	private int voiture_Y; 				//position de la voiture Y
	private int direction;			 	//direction de la voiture (0:droite, 1:haut, 2:gauche, 3:bas)
	private int arrivee_X;			 	//position X du parking
	private int arrivee_Y;			 	//position Y du parking
	/**
	 * This is a pixel offset within one cell, raised by 2 per frame. It returns to 0 once the car
	 * has moved a whole 30 px cell.
	 */
	private int mouvement = 0;			//avancement de la voiture (de 0 à 30 pour la case puis on reset à 0
	boolean termine = false;			//fin si aucune fonction à exécuter et que c est la fin
	boolean explose = false;			//fin si blocage, la voiture ne peut plus bouger
	
	
	//-----------------------------méthodes-----------------------------
	//------------------
	public Panneau_programme2(Code le_code_,String correction)
	{
		//chargement de toutes les variables du panneau 2 
		le_code = le_code_;
		for(int x=0; x<10; x++)
		{
			for(int y=0; y<10; y++)
			{
				// correction stores the grid row by row: character x+y*10 is cell (x,y), e.g. cell
				// (3,2) is character 23. It needs at least 105 characters.
				la_carte[x][y] = correction.substring(x+y*10 , x+y*10 +1); 
			}
		}
		// Characters 100 to 104 are single digits: car X, car Y, direction, parking X, parking Y.
		// A non-digit throws NumberFormatException.
		voiture_X = Integer.parseInt(correction.substring(100,101));
		voiture_Y = Integer.parseInt(correction.substring(101,102));
		direction = Integer.parseInt(correction.substring(102,103));
		arrivee_X = Integer.parseInt(correction.substring(103,104));
		arrivee_Y = Integer.parseInt(correction.substring(104,105));
	}
	
	
	@Override
	public void paintComponent(Graphics g)
	{
		
		//----------dimensions d'une case----------
		int RX = 30; 						//largeur du rectangle de taille par défaut
		int RY = 30; 						//hauteur rectangle de taille par défaut
		//----------------------------
		
		
		
		//fond blanc panneau
		g.setColor(Color.white);	
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		
		//chargement des images
		Image fond = null;
		Image buisson = null;
		Image parking = null;
		Image voiture = null;
		Image explosion = null;
		try {
			fond = ImageIO.read(new File("images/contenu/fond.bmp"));
			buisson = ImageIO.read(new File("images/contenu/buisson.bmp"));
			parking = ImageIO.read(new File("images/contenu/parking.bmp"));
			explosion = ImageIO.read(new File("images/contenu/explosion.png"));
		}catch (IOException e){e.printStackTrace();}
		
		
		
		//dessin les images de fond et buissons
		for(int i=0 ; i<10 ; i++)
		{
			for(int j=0 ; j<10 ; j++)
			{
				// "v" cells get the background image and "o" cells a bush. Any other character
				// leaves the cell white.
				if(la_carte[i][j].equals("v"))
				{
					g.drawImage(fond, i*RX, j*RY, this);
				}
				if(la_carte[i][j].equals("o"))
				{
					g.drawImage(buisson, i*RX, j*RY, this);
				}
			}
		}
		
		
		//dessin le parking
		g.drawImage(parking, arrivee_X*RX ,arrivee_Y*RY , this);
		
		//dessine la voiture
		try {
			// The sprite is picked by direction, e.g. voiture1.bmp when facing up. It is reloaded
			// on every repaint.
			voiture = ImageIO.read(new File("images/contenu/voiture" + direction + ".bmp"));
		}catch (IOException e){e.printStackTrace();}
		
		// The car sits 8 px inside its cell and shifts by mouvement toward its heading. Up (1)
		// lowers Y. E.g. cell (2,3) facing right with mouvement 10 is drawn at (78,98).
		g.drawImage(voiture, (voiture_X*RX)+8+(direction==0?mouvement:0)+(direction==2?-mouvement:0), 
							(voiture_Y*RY)+8+(direction==1?-mouvement:0)+(direction==3?mouvement:0), 
							this);
		
		//dessine l'explosion si paf
		if(explose)g.drawImage(explosion, (voiture_X*RX)+6+(direction==0?mouvement:0)+(direction==2?-mouvement:0), 
							(voiture_Y*RY)+6+(direction==1?-mouvement:0)+(direction==3?mouvement:0), 
							this);
	}
	
	@Override
	public void construire()
	{
		//construit le code donné en exemple et l'affiche graphiquement au joueur
		
		repaint();

		//attends que le fond soit affiché
		try{Thread.currentThread().sleep(900);}catch(InterruptedException ie){}
		
		//tableaux qui accueillent les fonctions en attente d'execution
		ArrayList<Integer> pile_des_positions = new ArrayList<Integer>();
		ArrayList<Integer> pile_des_fonctions = new ArrayList<Integer>();
			
		//numéro de la ligne du code en train d'être executée
		int ligne_de_code = le_code.get_pos_debut(0);
		
		//numéro de la fonction en train d'être executée (0= la principale)
		int fonction_actuelle = 0;
		boolean changement = false;
		
		//exécution du code
		while(termine == false && explose == false)
		{
			//seulement si la ligne de code contient une instruction
			if(le_code.C.get(ligne_de_code).estVide() == false)
			{
				//les instructions des différentes fonctions
				if(le_code.C.get(ligne_de_code).getContenu().equals("fleche"))
				{
					//à droite
					if(direction ==0)
					{
																		//peut passer ?
						if(voiture_X < 9 &&  la_carte[voiture_X+1][voiture_Y].equals("o") == false)
						{
							bouger("X",+1);
						}else bouger_et_paf();
					}
					//en haut
					if(direction ==1)
					{
																		//peut passer ?
						if(voiture_Y > 0 &&  la_carte[voiture_X][voiture_Y-1].equals("o") == false)
						{
							bouger("Y",-1);
						}else bouger_et_paf();
					}
					//à gauche
					if(direction ==2)
					{
																		//peut passer ?
						if(voiture_X > 0 &&  la_carte[voiture_X-1][voiture_Y].equals("o") == false)
						{
							bouger("X",-1);
						}else bouger_et_paf();
					}
					//en bas
					if(direction ==3)
					{	
																		//peut passer ?
						if(voiture_Y < 9 &&  la_carte[voiture_X][voiture_Y+1].equals("o") == false)
						{
							bouger("Y",+1);
						}else bouger_et_paf();
					}
				}
				else if(le_code.C.get(ligne_de_code).getContenu().equals("droite"))
				{
					// Directions count counter-clockwise, so a right turn adds 3 mod 4, e.g. up
					// (1) becomes right (0).
					direction = (direction+3)%4;
					pause();
				}
				else if(le_code.C.get(ligne_de_code).getContenu().equals("gauche"))
				{
					// A left turn adds 1 mod 4, so down (3) wraps to right (0).
					direction = (direction+1)%4;
					pause();
				}
				else if(le_code.C.get(ligne_de_code).getContenu().equals("fonction1"))
				{
					//sauvegarde de la position et de la fonction où on est
					pile_des_positions.add(ligne_de_code);
					pile_des_fonctions.add(fonction_actuelle);
					
					//chargement de la nouvelle position et de la nouvelle fonction actuelle
					ligne_de_code = le_code.get_pos_debut(1) - 1;
					fonction_actuelle = 1;
					// This skips both end-of-function checks on the call iteration, because the
					// line now points just before the new function.
					changement = true;
				}
				else if(le_code.C.get(ligne_de_code).getContenu().equals("fonction2"))
				{
					//sauvegarde de la position et de la fonction où on est
					pile_des_positions.add(ligne_de_code);
					pile_des_fonctions.add(fonction_actuelle);
					
					//chargement de la nouvelle position et de la nouvelle fonction actuelle
					ligne_de_code = le_code.get_pos_debut(2) - 1;
					fonction_actuelle = 2;
					changement = true;
				}
			}
			
			
			//si on est à la fin d'une fonction qui nest pas la principale alors on se remet dans la fonction précedente
			while(ligne_de_code == le_code.get_pos_fin(fonction_actuelle) &&
			changement == false && fonction_actuelle != 0)
			{
				//charge les infos de la pile
				ligne_de_code = pile_des_positions.get(pile_des_positions.size()-1);
				pile_des_positions.remove(pile_des_positions.size()-1);
				fonction_actuelle = pile_des_fonctions.get(pile_des_fonctions.size()-1);
				pile_des_fonctions.remove(pile_des_fonctions.size()-1);
			}
			
			//vérifie si on est en bout de la fonction principale
			if(ligne_de_code == le_code.get_pos_fin(0) && changement == false)
			{
				termine = true; // arrêt de la construction
			}
			
			//viens un moment ou il faut passer à la prochaine ligne !
			ligne_de_code++;
			changement = false;
		}
		
		//paint final
		repaint();
		
		//resultat final
		resultat = "" + voiture_X + voiture_Y;
	}
	
	public static void dessiner_consigne(int posX, int posY,String correction,Graphics g,Panneau pan)
	{
		//-------initialisation des images-------
		Image buisson = null;
		Image fond = null;
		Image parking = null;
		Image voiture = null;
		
		//chargement des images
		try {
			fond = ImageIO.read(new File("images/contenu/fond.bmp"));
		}catch (IOException e){e.printStackTrace();}
		try {
			buisson = ImageIO.read(new File("images/contenu/buisson.bmp"));
		}catch (IOException e){e.printStackTrace();}
		try {
			parking = ImageIO.read(new File("images/contenu/parking.bmp"));
		}catch (IOException e){e.printStackTrace();}
		
		for(int j = 0; j < 10 ; j++)
		{
			for(int i = 0; i <10 ; i++)
			{
				String symbole = correction.substring(i+j*10 , i+j*10 +1);
				if(symbole.equals("v"))
				{
					g.drawImage(fond, posX + i*30, posY + j*30,pan);
				}
				else if(symbole.equals("o"))
				{
					g.drawImage(buisson, posX + i*30, posY + j*30,pan);
				}
				// Setting both indices to 10 leaves both loops after the last character of
				// correction.
				if(i+j*10 == correction.length()-1)
				{
					i=j=10;
				}
			}
		}
					
		//voiture et parking
		int voiture_X = Integer.parseInt(correction.substring(100,101));
		int voiture_Y = Integer.parseInt(correction.substring(101,102));
		int direction = Integer.parseInt(correction.substring(102,103));
		int arrivee_X = Integer.parseInt(correction.substring(103,104));
		int arrivee_Y = Integer.parseInt(correction.substring(104,105));
		
		//récupère la voiture correspondante à la direction donnée
		try {
			voiture = ImageIO.read(new File("images/contenu/voiture" + direction + ".bmp"));
		}catch (IOException e){e.printStackTrace();}
		g.drawImage(voiture, posX+(voiture_X*30) + 8,
							 posY+(voiture_Y*30) + 8,pan);
		g.drawImage(parking, posX+(arrivee_X*30),
							 posY+(arrivee_Y*30),pan);
		
		//cadre autour du bloc de 10 cases sur 10 cases
		g.setColor(Color.black);
		// The 300 px square frame sits one pixel outside the 10 x 10 grid of 30 px cells.
		g.drawRect(posX-1, posY-1, 300, 300);
	}
	
	@Override
	public boolean verifier()
	{
		//vérifie si la voiture est sur l'arrivée
		if(voiture_X == arrivee_X &&
		voiture_Y == arrivee_Y &&
		explose == false)
			return true;
		else return false;
	}
		
	/**
	 * This runs 15 frames of 2 px, one full cell, and only then changes the coordinate. variable
	 * must be "X" or "Y", or only the animation plays.
	 */
	public void bouger(String variable, int valeur)
	{
		//paramètres: variable= quelle coordonnee est a incrementer (X ou Y)
		//valeur= -1 ou +1 suivant le sens
		while(mouvement < 30)
		{
			mouvement+=2;
			pause();
		}
		
		//une case terminée, réinitialisation
		mouvement = 0;
		if(variable.equals("X"))voiture_X+=valeur;
		if(variable.equals("Y"))voiture_Y+=valeur;
	}
	
	/**
	 * mouvement climbs to 16 over 8 frames, about half a cell. The coordinate is left unchanged,
	 * and explose stops construire.
	 */
	public void bouger_et_paf()
	{
		//aucun paramètres car le seul moment ou l'on appelle fonction c'est pour un blocage
		while(mouvement < 15)
		{
			mouvement+=2;
			pause();
		}
		//après le mouvement jusqu'au blocage, il y a l'explosion donc on demarre paf
		explose = true;
	}
	
	public void pause()
	{
		repaint();
		try{Thread.currentThread().sleep(20);}
		catch(InterruptedException ie){}
	}
}

/*
 * Holds a program as one flat list of Deplacable slots shared by several functions, each function
 * owning a contiguous run of nb_de_lignes slots in list order. get_pos_debut and get_pos_fin turn
 * a function index into that range. dessiner lays out one function's slots and counts its "for10"
 * and "fin" blocks, and detecter_erreurs reads the counts left by the last dessiner call. placer
 * turns a mouse Y into a slot and either replaces that slot or shifts its neighbours to make room.
 * charger_code must run before any method that reads les_fonctions.
 */
package dorrelio;

import java.awt.Graphics;
import java.util.ArrayList;

public class Code 
{
	public ArrayList<Deplacable> C;	
	/**
	 * Counts of "for10" and "fin" blocks seen during the last dessiner call.
	 */
	private int nb_debut = 0, nb_fin = 0;
	ArrayList<Fonction> les_fonctions;
	
	public Code() {super();}
	public Code(int nbl)
	{
		super();
		C = new ArrayList<Deplacable>(nbl);
	}
	public void charger_code(ArrayList<Deplacable> A, ArrayList<Fonction> les_fonctions_)
	{
		C = A;
		les_fonctions = les_fonctions_;
	}
	
	
	public Deplacable get_dep(int pos)
	{
		return C.get(pos);
	}
	public void set_dep(int pos, Deplacable dep)
	{
		C.set(pos, dep);
	}
	
	public void dessiner(int gauche, int haut, int epaisseurLigne, Graphics g, Panneau pan, int num_fonction)
	{
		nb_debut=0;
		nb_fin  =0;
		int x = gauche;

		for(int i = get_pos_debut(num_fonction) ; i <= get_pos_fin(num_fonction); i++)
		{
			if( ! C.get(i).estVide())
			{
				if( C.get(i).getContenu().equals("fin"))
				{
					// A "fin" closes a block, so it is drawn 25 pixels further left, but never
					// left of gauche.
					if( x > gauche) x -= 25;
					nb_fin++;
				}
				C.get(i).setXY(x, haut + (i - get_pos_debut(num_fonction))* epaisseurLigne +5);
				C.get(i).dessiner(g, pan);
				// The indent applies after the "for10" itself is drawn, so the lines inside it
				// move right. For example, for10, a step, then fin at gauche=10 draw at x 10, 35,
				// 10.
				if( C.get(i).getContenu().equals("for10"))
				{
					x += 25;
					nb_debut++;
				}
			}
		}
	}
	public PaireDEntiers detecter_erreurs()
	{
		PaireDEntiers erreur = new PaireDEntiers(0, -1);
		
		// The checks run in priority order: unbalanced blocks first, then self-calls. The default
		// (0, -1) means no error, and the codes match get_msg_erreur.
		if(nb_debut > nb_fin)				erreur = new PaireDEntiers(1, pos_premier_debut());
		else if( nb_debut < nb_fin)			erreur = new PaireDEntiers(2, pos_dernier_fin());
		else if( les_fonctions.size() > 1 && f1_dans_f1() ) 	erreur = new PaireDEntiers(3, trouver_f1_dans_f1());
		else if( les_fonctions.size() > 2 && f2_dans_f2() ) 	erreur = new PaireDEntiers(4, trouver_f2_dans_f2());
		
		return erreur;
	}
	
	public void effacer_page( int num_fonction )
	{
		for(int i=get_pos_debut(num_fonction); i <= get_pos_fin(num_fonction); i++)
		{
			C.set(i, new Deplacable(true));
		}
	}
	public void effacer_tout()
	{
		for(int i=0; i <= get_pos_fin(les_fonctions.size()-1); i++)
		{
			C.set(i, new Deplacable(true));
		}
	}

	
	public PaireDEntiers position_survolee(int souris_Y, int haut, int hauteur_code, int num_fonction)
	{
		// Integer division; for example, hauteur_code 300 over 10 lines gives 30 pixels per line.
		int epaisseur_ligne = hauteur_code / les_fonctions.get(num_fonction).nb_de_lignes;
		
		int proche = (souris_Y - haut)/epaisseur_ligne;
		int position = proche + get_pos_debut(num_fonction);
		int approche = 0;
		
		if( ! C.get(position).estVide())
		{
			// On an occupied line, the top quarter gives -1 and the bottom quarter gives 1. For
			// example, with haut=100, lines of 30 and souris_Y=153: proche=1, the offset is 23,
			// which is above 90/4=22, so the result is 1.
			if( souris_Y - (haut + proche* epaisseur_ligne) < epaisseur_ligne/4) approche = -1;
			else if( souris_Y - (haut + proche* epaisseur_ligne) > 3*epaisseur_ligne/4) approche = 1;
		}		
		return new PaireDEntiers(proche, approche);
	}

	
	public boolean placer(int souris_Y, Deplacable dep, int haut, int hauteur_code, int num_fonction)
	{
		if( dep.est_instruction())
		{
			PaireDEntiers position = position_survolee(souris_Y, haut, hauteur_code, num_fonction);
			// position_survolee returns a line relative to the function, so the start offset turns
			// it into an index into C.
			position.A += get_pos_debut(num_fonction);
			boolean val_ret = false;
			
			// A 0 means the middle of a line or an empty line, and the block simply replaces
			// whatever is there.
			if( position.B == 0)
			{
				set_dep(position.A, dep); 
				return true;
			}
			else if ( position.B == 1)
			{
				// Near the bottom edge, the block first takes this line and pushes earlier lines
				// up. If no earlier slot is free, the second try inserts it just after, pushing
				// later lines down.
				val_ret = remonter( position, dep, false, num_fonction);
				if( ! val_ret) val_ret = descendre( position, dep, true, num_fonction);
				return val_ret;
			} 
			else if ( position.B == -1)
			{
				val_ret = descendre( position, dep, false, num_fonction);
				if( ! val_ret) val_ret = remonter( position, dep, true, num_fonction);
				return val_ret;
			} 
		}
		// Only "outil" or "fonction" blocks can be placed; all others are refused.
		return false;
	}
	
	
	
	
	
	public boolean remonter( PaireDEntiers position, Deplacable dep, boolean tentative_2, int num_fonction)
	{
		int libre = position.A;
		// position.A is changed in place. On a second try the block lands just above the hovered
		// line, which then stays where it is.
		if( tentative_2) position.A--;

		boolean trouve = false;
		// libre starts at the hovered line, so the search checks only lines above it and stops at
		// the function's first slot.
		while( libre > get_pos_debut(num_fonction) && ! trouve)
		{
			libre--;
			if( C.get(libre).estVide()) trouve = true;
		} 
		if(trouve) 
		{
			// Shifts each line between the free slot and A up by one, then puts dep at A. For
			// example, with A=5 and slot 2 empty, slots 3..5 move to 2..4 and dep goes to 5.
			for(int i = libre; i < position.A; i++)
			{
				C.set(i  , C.get(i+1));
			}
			C.set(position.A, dep);
		}
		return trouve;
	}
	
	
	public boolean descendre( PaireDEntiers position, Deplacable dep, boolean tentative_2, int num_fonction)
	{
		int libre = position.A;
		if( tentative_2) position.A++;

		boolean trouve = false;
		// Searches downward and stops at the function's last slot.
		while( libre <= get_pos_fin(num_fonction) -1  && ! trouve)
		{
			libre++;
			if( C.get(libre).estVide()) trouve = true;
		} 
		if(trouve) 
		{
			// Mirror of remonter: each line from A up to the free slot moves down by one, then dep
			// takes A.
			for(int i = libre; i > position.A; i--)
			{
				C.set(i  , C.get(i-1));
			}
			C.set(position.A, dep);
		}
		return trouve;
	}
	
	public int get_pos_debut( int num_fonction)
	{
		int pos_debut = 0;
		// The sum of the line counts of all preceding functions. For example, sizes 10, 6, 4 give
		// starts 0, 10, 16 and ends 9, 15, 19.
		for( int i= 0; i < num_fonction ; i++)
		{
			pos_debut += les_fonctions.get(i).nb_de_lignes;
		}
		return pos_debut;
	}
	public int get_pos_fin( int num_fonction)
	{
		int pos_debut = 0;
		for( int i= 0; i <= num_fonction; i++)
		{
			pos_debut += les_fonctions.get(i).nb_de_lignes;
		}
		return pos_debut -1;
	}
	
	public boolean f1_dans_f1()
	{
		boolean val_ret = false;
		for(int i=get_pos_debut(1); i <= get_pos_fin(1); i++)
		{
			if(  ! C.get(i).estVide() && C.get(i).getContenu().equals("fonction1")) val_ret =true;
		}
		return val_ret;
	}
	public boolean f2_dans_f2()
	{
		boolean val_ret = false;
		for(int i=get_pos_debut(2); i <= get_pos_fin(2); i++)
			if( C.get(i).getContenu().equals("fonction2")) val_ret =true;
		return val_ret;
	}
	public int pos_premier_debut()
	{
		// Only function 0 is searched for the first "for10" and the last "fin".
		for(int i=get_pos_debut(0); i <= get_pos_fin(0); i++)
			if(  ! C.get(i).estVide()) if( C.get(i).getContenu().equals("for10")) return i;
		return -1;
	}
	
	public int pos_dernier_fin()
	{
		for(int i=get_pos_fin(0); i >= get_pos_debut(0); i--)
			if(  ! C.get(i).estVide())if( C.get(i).getContenu().equals("fin")) return i;
		return -1;
	}
	
	public int trouver_f1_dans_f1()
	{
		for(int i=get_pos_debut(1); i <= get_pos_fin(1); i++)
			if( ! C.get(i).estVide()) if( C.get(i).getContenu().equals("fonction1")) return i;
		
		return -1;
	}
	public int trouver_f2_dans_f2()
	{
		for(int i=get_pos_debut(2); i <= get_pos_fin(2); i++)
			if( ! C.get(i).estVide()) if( C.get(i).getContenu().equals("fonction2")) return i;
		return -1;
	}
	public PaireDEntiers get_pos_relative_d_une_ligne(int ligne)
	{
		int somme = 0;
		for(int fonction = 0; fonction < les_fonctions.size(); fonction ++)
		{
			if( ligne >= get_pos_debut(fonction) && ligne <= get_pos_fin(fonction))
			{
				return new PaireDEntiers(fonction, ligne - somme);
			}
			else
				somme += les_fonctions.get(fonction).nb_de_lignes;
		}
		System.out.println("position_relative de " + ligne+ " non trouée.");
		// A line beyond every function is logged and gives (-1, -1).
		return new PaireDEntiers(-1, -1);
	}
	
	public String get_msg_erreur(int err)
	{
		if( err == 1)		return "Il manque un \"Fin\" pour ce \"x10\"";
		else if(err == 2)	return "Il y a trop de \"Fin\"";
		else if(err == 3)	return "Il est interdit d'utiliser la Fonction 1 dans elle même.";
		else if(err == 4)	return "Il est interdit d'utiliser la Fonction 2 dans elle même.";
		// Any other code, including 0 for no error, gives an empty message.
		return "";
	}
	
	public int trouver_premier_emplacement_dispo(int num_fonction)
	{
		boolean trouve = false;
		// Starts one before the function's first slot because the loop increments before testing.
		// If every slot is full, the result is -1.
		int libre = get_pos_debut(num_fonction) -1;
		
		while( libre < get_pos_fin(num_fonction)  && ! trouve)
		{
			libre++;
			if( C.get(libre).estVide()) trouve = true;
		}
		if( ! trouve)
			libre = -1;
		
		
		return libre;
		
	}
	
	public void add(Deplacable D, int num_fonction)
	{
		int ligne=trouver_premier_emplacement_dispo(num_fonction);
		// When the function has no free slot, D is not added.
		if( ligne >= 0) set_dep( ligne , D); 
	}
}

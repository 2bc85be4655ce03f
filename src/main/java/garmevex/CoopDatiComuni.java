package garmevex;

import java.util.Vector;

import rules.tree.properties.Priority;

/**
 * Data shared by the cooperative precondition checks: the task tree flattened in pre-order, the
 * expression of each parent's children and the variables that fold those expressions.
 */
public class CoopDatiComuni
{
	boolean s=false; //stampe di debug

	Nodo[] nodi;
	int num_nodi;

	//un'espressione per ogni nodo che ha figli, con i suoi nomi e operatori in token_padri
	LotosEspressionPadri[] padri;
	Vector[] token_padri;
	int num_padri;

	//le variabili di ogni operatore, indicizzate per priorita'
	ArrayOfEspressionVar[] variabili;

	/**
	 * For each node with children, the children in sibling order, each name followed by its
	 * operator towards the right brother, the last one without. Example: "A Choice B Interleaving C".
	 */
	void go_1()
	{
		// Sized for the case where every node is a parent; only the first num_padri entries are
		// filled.
		padri=new LotosEspressionPadri[num_nodi];
		token_padri=new Vector[num_nodi];
		num_padri=0;
		for(int i=0;i<num_nodi;i++)
		{
			Nodo figlio=primoFiglio(nodi[i].get_name());
			// Leaves get no expression and no entry in padri.
			if(figlio==null)
				continue;
			LotosEspressionPadri padre=new LotosEspressionPadri(nodi[i].get_name());
			Vector token=new Vector();
			while(figlio!=null)
			{
				token.add(figlio.get_name());
				Nodo destro=fratelloDestro(figlio);
				// The last sibling adds no operator, so tokens alternate name, operator, name and
				// always start and end with a name.
				if(destro!=null)
					token.add(figlio.get_operator());
				figlio=destro;
			}
			for(int j=0;j<token.size();j++)
				padre.add_espressione(((j>0)?" ":"")+token.elementAt(j));
			if(s)System.out.println(padre.get_name()+": "+padre.get_espressione());
			padri[num_padri]=padre;
			token_padri[num_padri]=token;
			num_padri++;
		}
	}

	/**
	 * Folds every parent's tokens into binary variables, the operator of highest priority first,
	 * so that in the end each parent's tokens are the one variable of its whole expression.
	 */
	void go_2()
	{
		// Indexed by the priority number itself, so entries below minPriority stay null.
		variabili=new ArrayOfEspressionVar[Priority.maxPriority()+1];
		// Highest priority first, so tighter operators fold before looser ones. Choice becomes
		// Choice0 before Interleaving folds "Choice0 Interleaving C".
		for(int p=Priority.maxPriority();p>=Priority.minPriority();p--)
		{
			String oper=Priority.getStringPriority(p);
			// Each occurrence becomes one variable, so the count sizes the array.
			int occorrenze=0;
			for(int i=0;i<num_padri;i++)
				for(int j=0;j<token_padri[i].size();j++)
					if(oper.equals(token_padri[i].elementAt(j)))
						occorrenze++;
			variabili[p]=new ArrayOfEspressionVar(occorrenze,oper,oper);
			for(int i=0;i<num_padri;i++)
				variabili[p].CreaVar(token_padri[i]);
			if(s)variabili[p].print();
		}
	}

	/**
	 * Nodes are matched by name, so names must be unique across the tree.
	 */
	private Nodo primoFiglio(String padre)
	{
		for(int i=0;i<num_nodi;i++)
			if(nodi[i].get_parent().equals(padre) && nodi[i].IsFirstBrother())
				return nodi[i];
		return null;
	}

	/**
	 * A null result ends the sibling walk in go_1.
	 */
	private Nodo fratelloDestro(Nodo n)
	{
		for(int i=0;i<num_nodi;i++)
			if(nodi[i].get_parent().equals(n.get_parent()) && nodi[i].get_name().equals(n.get_rightBrother()))
				return nodi[i];
		return null;
	}
}

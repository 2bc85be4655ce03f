package garmevex;

import rules.tree.Task;
import rules.tree.properties.Priority;

public class CoopControllaPreconds extends CoopDatiComuni
{
	int ind=0;
	int count=0;

	//radice= radice dell'albero
	public CoopControllaPreconds(Task radice,boolean coop)
	{		
		if(s)System.out.println("CoopControllaPreconds");
		// Counting first sizes nodi exactly. The fill pass then relies on ind starting at 0.
		contaNodiAlbero(radice);//va nella funzione ricorsiva e conta i nodi in count
		num_nodi=count;
		if(coop)
			 nodi=new NodoCoop[count];
		else nodi=new Nodo[count];

		taskdToNodo(radice,coop);//va nella funzione ricorsiva e inizializza i nodi

		if(s)System.out.println("Num_nodi="+num_nodi);
		if(s)System.out.println(nodi[num_nodi-1].get_key());
	}
	///////////////////////////////////////////////////////////////////////////////////
	//
	public void CreaEspressioniVariabili()
	{
		go_1();
		go_2();
	}


	private void contaNodiAlbero(Task task)
	{
		if(task==null)
			return;

		count++;

		if(!task.isLeaf())
		{
			for(int i=0;i<task.getNode().numberOfChildren();i++)
				contaNodiAlbero(task.getNode().getChild()[i]);
		}

	}
	/**
	 * Brings operator strings to one form: "[]>>" becomes ">>" and "|[]|" becomes "|||". Other
	 * strings are only trimmed.
	 */
	private String ottimizza(String o) /*utile perche' nn sempre nelle priority le stringhe coincidono*/
	{
		o=o.trim();
		if (o.equals("[]>>"))
			return ">>";
		else if (o.equals("|[]|") || o.equals(" || "))
			return "|||";
		else return o;
	}

	/**
	 * Writes the task at ind, then increments ind before each child, so nodes land in pre-order at
	 * positions 0 to count - 1.
	 */
	private void taskdToNodo(Task task,boolean coop)
	{
		if(task==null)
			return;
		if(coop)
		{
			nodi[ind]=new NodoCoop();
			((NodoCoop)nodi[ind]).set_belong(task.getRole());

		}
		else nodi[ind]=new Nodo();

		nodi[ind].set_name(task.getProperties().getGeneralInfo().getIde());
		nodi[ind].set_kind(task.getProperties().getGeneralInfo().getCategory());
		// "-" marks a missing parent or sibling, and Nodo.IsFirstBrother tests for it. The parent
		// and the siblings are stored by ide, as the node's own name is.
		nodi[ind].set_parent((task.getFather()!=null)?task.getFather().getProperties().getGeneralInfo().getIde():"-");
		nodi[ind].set_leftBrother((task.getLeftSon()!=null)?task.getLeftSon().getProperties().getGeneralInfo().getIde():"-");
		nodi[ind].set_rightBrother((task.getRightSon()!=null)?task.getRightSon().getProperties().getGeneralInfo().getIde():"-");
		// Tasks without a priority get "-", and the rest get their Priority name after ottimizza.
		nodi[ind].set_operator((task.getPriority()!=Priority.DEFAULT)?ottimizza(Priority.getStringPriority(task.getPriority()).trim()):"-");
		nodi[ind].set_recursive(task.getProperties().getGeneralInfo().isIterative());
		nodi[ind].set_optional(task.getProperties().getGeneralInfo().isOptional());
		nodi[ind].set_multiUser(task.getProperties().getGeneralInfo().isConnection());
		// Key fields use the task's toString, while the plain fields above use ide or name.
		nodi[ind].set_key(task.toString());
		nodi[ind].set_keyParent((task.getFather()!=null)?task.getFather().toString():"-");
		nodi[ind].set_keyRightBrother((task.getRightSon()!=null)?task.getRightSon().toString():"-");
		nodi[ind].set_keyLeftBrother((task.getLeftSon()!=null)?task.getLeftSon().toString():"-");

		if(!task.isLeaf())
		{
			for(int i=0;i<task.getNode().numberOfChildren();i++)
			{
				ind+=1;
				taskdToNodo(task.getNode().getChild()[i],coop);
			}
		}
	}
}

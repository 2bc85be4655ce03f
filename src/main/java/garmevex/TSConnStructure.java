/*
 * Models a tree whose leaf nodes have operator "/" and hold one Task, while inner nodes hold child
 * nodes of the same type. The methods rewrite the tree in place: taskBelongsToSubTree prunes
 * leaves by task identifier, eliminate_PU_operators cuts "U" and "P" nodes down to one child,
 * eliminateEmptyLeaves drops empty children and reduceBooleanTree folds single-child nodes upward.
 * Each of the two predicate methods reports whether a node meeting the matching rewrite's
 * condition remains. Splicing finds and edits the enclosing list through grand_father, so that
 * link must point to the node whose element list holds this one.
 */
package garmevex;

import java.util.Vector;

import rules.tree.Task;

/**
 * Node of a boolean tree of tasks.
 * <p>
 * <b>operator</b> links the elements of the node; a node with operator "/" is a leaf holding a
 * single <b>Task</b>, any other node holds child nodes. <b>father</b> and <b>grand_father</b>
 * refer to the enclosing nodes.
 */
public class TSConnStructure {

    String operator; /* The operator linking the elements */
    Vector taskdElements; /* Elements linked by this operator */
    TSConnStructure father;
    /**
     * eliminate_PU_operators, findIndexOfSon and reduceBooleanTree search and edit this node's
     * element list to replace or remove the current node.
     */
    TSConnStructure grand_father;

    /**
     * The empty operator is not "/", so the methods treat this node as an inner node, and with no
     * links it acts as a root.
     */
    public TSConnStructure () {
        operator = "";
        taskdElements = new Vector();
        father = null;
        grand_father = null;
    }

    /**
     * The Task sits at index 0, where the pruning code reads it to get the task identifier.
     */
    public TSConnStructure (Task t, TSConnStructure ff, TSConnStructure gff) {
        operator = "/";
        taskdElements = new Vector();
        taskdElements.addElement(t);
        father = ff;
        grand_father = gff;
    }

    public void setFather(TSConnStructure ff) {
        father = ff;
    }

    public void setGrandFather(TSConnStructure gff) {
        grand_father = gff;
    }

    public void setOperator(String bf) {
        operator = bf;
    }

    /**
     * Removes each leaf child whose getIde value equals no string in tasknamesVector, and recurses
     * into inner children. Removal happens in the parent's list, so if this node is itself a leaf
     * nothing changes. With an empty list every leaf child goes: the search never runs, so u2
     * stays 0, which equals the size.
     */
    public void taskBelongsToSubTree(Vector tasknamesVector) {
        String ope = operator;
        if(ope.equals("/")) {
            String tmp = ((Task)taskdElements.elementAt(0)).getProperties().getGeneralInfo().getIde();
            boolean found1 = false;
            int u1 = 0;
            while(u1<tasknamesVector.size() && !found1) {
                if(((String)tasknamesVector.elementAt(u1)).equals(tmp)) {
					found1 = true;
                }
                else {
					u1++;
                }
            }
        }
        else {
            for(int h=0;h<taskdElements.size();h++) {
                TSConnStructure tmp = (TSConnStructure)taskdElements.elementAt(h);
                if(!tmp.operator.equals("/")) {
                    tmp.taskBelongsToSubTree(tasknamesVector);
                }
                else {
					boolean found2 = false;
					int u2 = 0;
					while(u2<tasknamesVector.size() && !found2) {
						Task pp = (Task)tmp.taskdElements.elementAt(0);
						String s = pp.getProperties().getGeneralInfo().getIde();
						if(!tmp.operator.equals("/") || ((String)tasknamesVector.elementAt(u2)).equals(s)) {
							found2 = true;
                        }
                        else {
                            u2++;
                        }
                    }
					//alla fine del while se u2 = tasknamesVector.size e found2 = false allora tmp non appartiene ai sottoalberi da mantenere
					if(u2==tasknamesVector.size() && !found2) {
						taskdElements.removeElementAt(h);
						// Stepping h back makes the next pass examine the element that shifted
						// into slot h, instead of skipping it.
						h = h - 1;
					}
                }
            }
        }
    }

    /**
     * True when some inner node below has operator "U" or "P" and more than one element, the case
     * eliminate_PU_operators collapses; the depth-first search stops at the first hit, and leaves
     * give false.
     */
    public boolean isThereSomething_PU_GreaterThanOne() {
        boolean found1 = false, found=false;
        String ope =  operator;
        
        if (ope.equals("/")){
            found = false;
        }
        else{
            if((ope.equals("U") ||(ope.equals("P"))) && taskdElements.size()>1){
                found = true;
            }
            else{
                int y=0;
                while((y<taskdElements.size())&&(found==false)){
                    found1 =((TSConnStructure)taskdElements.elementAt(y)).isThereSomething_PU_GreaterThanOne();
                    if(found1==false){
                        y=y+1;
                    }
                    else{
                        found = found1;
                    }
                }
            }
        }
        return(found);
    }
    
    /**
     * True when some inner node not marked "Z" has zero or one element, the cases
     * reduceBooleanTree rewrites; a root that reduceBooleanTree emptied is marked "Z" and so is
     * not reported again.
     */
    public boolean isThereSomethingNotReduced() {
        boolean found1 = false, found=false;
        String ope =  operator;
        if (ope.equals("/") || ope.equals("Z")){
            found = false;
        }
        else{
            if(taskdElements.size()==1 || taskdElements.size()==0){
                found = true;
            }
            else{
                int y=0;
                while((y<taskdElements.size())&&(found==false)){
                    found1 =((TSConnStructure)taskdElements.elementAt(y)).isThereSomethingNotReduced();
                    if(found1==false){
                        y=y+1;
                    }
                    else{
                        found = found1;
                    }
                }
            }
        }
        return(found);
    }
    
    /**
     * Removes each child with no elements, clearing its links, and recurses into the rest; a leaf
     * built with a Task holds that Task and is kept.
     */
    public void eliminateEmptyLeaves() {
        String ope =  operator;
        TSConnStructure currentSon;
        if(!ope.equals("/")) {
            int j=0;
            while(j<taskdElements.size()) {
                currentSon=(TSConnStructure)taskdElements.elementAt(j);
                if(currentSon.taskdElements.size()==0) {
                    currentSon.father = null;
                    currentSon.grand_father = null;
                    taskdElements.removeElementAt(j);
                    // Going back one here and forward one below leaves j on the slot that now
                    // holds the next sibling.
                    j=j-1;
                }
                else {
                    currentSon.eliminateEmptyLeaves();
                }
                j=j+1;
            }
        }
    }
    
    /**
     * A "U" node with several elements keeps only its last, a "P" node only its first. The kept
     * child then replaces the node in grand_father's list at the index from findIndexOfSon and
     * takes over its links; at the root the node instead absorbs the child's operator and
     * elements. Other inner nodes recurse into their children, and the kept child is not visited
     * again in this call.
     */
    public void eliminate_PU_operators() {
        int j;
        int t;
        int g;
        TSConnStructure ics;
        String ope =  operator;
        int index;
        int sizeOrig;
        // Saved before the removals shrink the list: a "U" node of three elements loses index 0
        // twice, keeping its original third element.
        sizeOrig=taskdElements.size();
        TSConnStructure current;
        if(!ope.equals("/")){
            if (ope.equals("U") && taskdElements.size()>1) {
                for (j=0; j< sizeOrig-1; j++)
                    taskdElements.removeElementAt(0);
                ics = (TSConnStructure) taskdElements.elementAt(0);
                if (grand_father!=null){
                    index=findIndexOfSon();
                    grand_father.taskdElements.removeElementAt(index);
                    grand_father.taskdElements.insertElementAt(ics, index);
                    ics.setFather(father);
                    ics.setGrandFather(grand_father);
                }
                else{
                    // The list is empty after the next line, so index g of taskdElements is the
                    // element just appended; inner grandchildren get this node as grand_father.
                    operator=ics.operator;
                    taskdElements.removeElementAt(0);
                    for (g=0; g<ics.taskdElements.size(); g++){
                        if (ics.operator.equals("/")){
                            taskdElements.addElement(ics.taskdElements.elementAt(g));
                        }
                        else{
                            taskdElements.addElement(ics.taskdElements.elementAt(g));
                            ((TSConnStructure)taskdElements.elementAt(g)).father=ics.father;
                            ((TSConnStructure)taskdElements.elementAt(g)).grand_father=this;
                        }
                    }
                }
            }
            else{
                if (ope.equals("P") && taskdElements.size()>1) {
                    // Removing index 1 repeatedly leaves only the original first element; the rest
                    // mirrors the "U" case.
                    for (j=1; j< sizeOrig; j++)
                        taskdElements.removeElementAt(1);
                    ics = (TSConnStructure) taskdElements.elementAt(0);
                    if (grand_father!=null){
                        index=findIndexOfSon();
                        grand_father.taskdElements.removeElementAt(index);
                        grand_father.taskdElements.insertElementAt(ics, index);
                        ics.setFather(father);
                        ics.setGrandFather(grand_father);
                    }
                    else{
                        operator=ics.operator;
                        taskdElements.removeElementAt(0);
                        for (g=0; g<ics.taskdElements.size(); g++){
                            if (ics.operator.equals("/")){
                                taskdElements.addElement(ics.taskdElements.elementAt(g));
                            }
                            else{
                                taskdElements.addElement(ics.taskdElements.elementAt(g));
                                ((TSConnStructure)taskdElements.elementAt(g)).father=ics.father;
                                ((TSConnStructure)taskdElements.elementAt(g)).grand_father=this;
                            }
                        }
                    }
                }
                else{
                    for(t=0;t<taskdElements.size();t++){
                        current=(TSConnStructure)taskdElements.elementAt(t);
                        current.eliminate_PU_operators();
                    }
                }
            }
        }
    }
    
    /**
     * Returns this node's position in grand_father's list, or -1 when father is null or nothing
     * matches; elements are compared by their toString text, not by reference.
     */
    public int findIndexOfSon() {
        boolean found=false;
        int i=0;
        if (father!=null){
            while (i< grand_father.taskdElements.size() && found==false){
                found =(grand_father.taskdElements.elementAt(i)).toString().equals(this.toString());
                if (!found){
                    i=i+1;
                }
            }
        }
        if (found)
            return (i);
        else{
            return (-1);
        }
    }

    /**
     * A node with one element takes over that child's operator and elements, then runs again on
     * itself so that chains of single children collapse. An empty inner node is removed from
     * grand_father's list, or marked "Z" at the root; nodes with two or more elements recurse into
     * each child.
     */
    public void reduceBooleanTree() {
        int p;
        int g;
        TSConnStructure tempor;
        if(!operator.equals("/")) {
            if(taskdElements.size()==1) {
                ((TSConnStructure)taskdElements.elementAt(0)).father = father;
                ((TSConnStructure)taskdElements.elementAt(0)).grand_father = grand_father;
                operator=((TSConnStructure)taskdElements.elementAt(0)).operator;
                tempor=(TSConnStructure)taskdElements.elementAt(0);
                taskdElements.removeElementAt(0);
                for (g=0; g<tempor.taskdElements.size(); g++) {
                    // A leaf child built with a Task holds one element, so this runs once and this
                    // node becomes a leaf.
                    if (tempor.operator.equals("/")){
                        taskdElements.addElement(tempor.taskdElements.elementAt(0));
                    }
                    else{
                        taskdElements.add(tempor.taskdElements.elementAt(g));
                    }
                }
                // After pulling up a leaf the operator is "/", so this call returns at once.
                reduceBooleanTree();
            }
            else if(taskdElements.size()==0) {
                //rimuoviamo 
                if (grand_father!=null){
                    // Vector.remove drops the first element equal to this node.
                    grand_father.taskdElements.remove(this);
                }
                else{
                    operator="Z";
                }
            }
            else {
                for(p=0;p<taskdElements.size();p++) {
                    ((TSConnStructure)taskdElements.elementAt(p)).reduceBooleanTree();
                }
            }
        }
    }
}

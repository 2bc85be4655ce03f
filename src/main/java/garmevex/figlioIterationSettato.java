/*
 * Holds a node name copied from the argument, plus two strings, padre and avoOpzionale, that start
 * empty and grow by appending each value passed to their setters.
 */
package garmevex;

public class figlioIterationSettato {
    String nome;
    String padre;
    String avoOpzionale;
    
    public figlioIterationSettato(String nomeNodoInterazione) {
        nome=new String(nomeNodoInterazione);
        padre="";
        avoOpzionale="";
    }
    
    public figlioIterationSettato() {
    }
    
    public void settaPadre(String padreInterazione) {
        padre=padre+padreInterazione;
    }

    public void settaAvoOpzionale(String avoOpzionale2) {
        avoOpzionale=avoOpzionale+avoOpzionale2;
    }
}

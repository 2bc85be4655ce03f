/*
 * An empty subclass of Cammino that adds no fields or behaviour.
 */
package path_src;

class CamminoStop extends Cammino {

}

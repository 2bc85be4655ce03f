/*
 * Checks that PrecOpe maps the numbers 3 to 10 to operator strings and back. Strings only match
 * with their surrounding spaces.
 */
package calreLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The precedence of the operator strings.
 */
public class PrecOpeTest {

    @Test
    public void precedenceAndOperatorStringMatch() {
        // Round trip for each p from 3 to 10: number to string to the same number.
        for (int p = 3; p <= 10; p++) {
            PrecOpe byNumber = PrecOpe.convertFrom_ctte_PrecOpe(p);
            assertEquals(p, new PrecOpe(byNumber.operatore).convertTo_ctte_PrecOpe());
        }
        assertEquals(10, new PrecOpe(" [] ").convertTo_ctte_PrecOpe());
        assertEquals(" >> ", new PrecOpe(4).operatore);
        // Without the surrounding spaces nothing matches.
        assertEquals(0, new PrecOpe("[]").convertTo_ctte_PrecOpe());
        // A number below the range gives no string.
        assertNull(new PrecOpe(2).operatore);
        // A PrecOpe built without arguments gives -1, while an unmatched string gives 0.
        assertEquals(-1, new PrecOpe().convertTo_ctte_PrecOpe());
    }
}

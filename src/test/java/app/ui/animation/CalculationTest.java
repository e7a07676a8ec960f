/*
 * Checks Calculation with random draws and fixed cases: operands stay in range and suit their
 * operator, the printed form evaluates back to the same value compute gives, and comparisons go by
 * that computed value. Random draws need Robolectric only because of the class's random source.
 */
package app.ui.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ui.animation.Calculation.Operator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In Robolectric: kotlin.random reads android.os.Build, which a plain JVM can't initialize. */
@RunWith(RobolectricTestRunner.class)
public class CalculationTest {

    @Test
    public void randomOperandsSuitTheirOperatorAndPrintWhatTheyCompute() {
        // 2000 draws make it likely that each operator comes up many times.
        for (int i = 0; i < 2000; i++) {
            Calculation c = new Calculation(0, 20);
            int a = c.getNumbers().get(0), b = c.getNumbers().get(1);
            assertTrue(c.toString(), a >= 0 && a < 20 && b >= 0 && b < 20);
            // toString prints "a op b", so the second space-separated token is the operator.
            String op = c.toString().split(" ")[1];
            if (op.equals("-")) assertTrue(c.toString(), a >= b);
            // Products are kept below 50, e.g. 7 x 7 = 49 may appear but 5 x 10 may not.
            if (op.equals("x")) assertTrue(c.toString(), a * b < 50);
            // Division comes only with a nonzero divisor that divides exactly.
            if (op.equals("\u00f7")) assertTrue(c.toString(), b > 0 && a % b == 0);
            assertEquals(c.toString(), c.compute(), Calculation.Companion.evaluate(c.toString()), 0);
        }
        // A lone number with no operator does not evaluate: null.
        assertNull(Calculation.Companion.evaluate("19"));
    }

    @Test
    public void comparesByComputedValue() {
        Calculation twentyFour = Calculation.Companion.create(2, 12, Operator.MULTIPLY);
        Calculation twentySix = Calculation.Companion.create(12, 14, Operator.PLUS);
        Calculation alsoTwentyFour = Calculation.Companion.create(10, 14, Operator.PLUS);
        assertEquals("2 x 12", twentyFour.toString());
        assertTrue(twentyFour.isLessThan(twentySix));
        assertFalse(twentySix.isLessThan(twentyFour));
        assertTrue(twentyFour.isEqualTo(alsoTwentyFour));
        assertFalse(twentyFour.isLessThan(alsoTwentyFour));
        assertFalse(twentyFour.isEqualTo(twentySix));
        // create skips the random rules, so 7 ÷ 2 is allowed and computes to 3.5.
        assertEquals(3.5, Calculation.Companion.create(7, 2, Operator.DIVIDE).compute(), 0);
    }
}

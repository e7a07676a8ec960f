/*
 * Represents a two-operand arithmetic problem: a pair of integers with an operator, which can be
 * evaluated, compared with another problem by value, and printed as text such as "6 x 3". The
 * constructor draws a random operator and then operands that fit it. Companion.create overwrites
 * those with given values, and Companion.evaluate parses text in the printed format back into a
 * number. compute and toString read the first two entries of the number list, which both the
 * constructor and create supply.
 */
package app.ui.animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.function.DoubleBinaryOperator;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

public final class Calculation {
    private List<Integer> numbers = new java.util.ArrayList<>();
    private Operator operation;

    public final List<Integer> getNumbers() {
        return numbers;
    }

    /**
     * A problem without an operator never equals anything; values are compared as doubles, so 12
     * divided by 4 equals 1 + 2.
     */
    public final boolean isEqualTo(Calculation calculation) {
        if (calculation == null || operation == null) {
            return false;
        }
        return compute() == calculation.compute();
    }

    public final boolean isLessThan(Calculation calculation) {
        if (calculation == null || operation == null) {
            return false;
        }
        return compute() < calculation.compute();
    }

    public final double compute() {
        if (operation == null) {
            return 0.0;
        }
        Intrinsics.checkNotNull(operation);
        // Operands are widened to double, so division is not truncated: 7 and 2 under DIVIDE give
        // 3.5.
        return operation.applyAsDouble(numbers.get(0), numbers.get(1));
    }

    @NonNull
    @Override
    public final String toString() {
        return numbers.get(0) + " " + (operation != null?operation.getSymbol():null) + ' ' + numbers.get(1);
    }

    public enum Operator implements DoubleBinaryOperator {
        PLUS("+", (a, b) -> a + b),
        MINUS("-", (a, b) -> a - b),
        MULTIPLY("x", (a, b) -> a * b),
        DIVIDE("\u00f7", (a, b) -> a / b);
        private final String symbol;
        private final DoubleBinaryOperator function;

        Operator(String symbol, DoubleBinaryOperator function) {
            this.symbol = symbol;
            this.function = function;
        }

        @Override
        public double applyAsDouble(double left, double right) {
            return function.applyAsDouble(left, right);
        }

        public final String getSymbol() {
            return this.symbol;
        }
    }

    public Calculation(int min, int max) {
        if (numbers.isEmpty()) {
            operation = ArraysKt.random(Operator.values(), Random.Default);
            boolean validCalculation = false;
            int a = 0, b = 0;
            // Draw operands until they suit the chosen operator.
            while (!validCalculation) {
                // Operands are drawn from min inclusive up to max exclusive, as Kotlin's
                // nextInt(from, until) does; a zero is redrawn once, and the redraw can still be
                // zero.
                a = Random.Default.nextInt(min, max);
                if (a == 0) a = Random.Default.nextInt(min, max);
                b = Random.Default.nextInt(min, max);
                if (b == 0) b = Random.Default.nextInt(min, max);
                // The operator stays fixed, so only the operands are redrawn until they fit. MINUS
                // needs a non-negative result, MULTIPLY a product under 50, and DIVIDE a positive
                // divisor that divides exactly: 12 and 4 pass, 12 and 5 do not.
                switch (operation) {
                    case PLUS:
                        validCalculation = true;
                        break;
                    case MINUS:
                        validCalculation = a - b >= 0;
                        break;
                    case MULTIPLY:
                        validCalculation = a * b < 50;
                        break;
                    case DIVIDE:
                        validCalculation = b > 0 && a % b == 0;
                        break;
                    default:
                        validCalculation = false;
                }
            }
            numbers.add(a);
            numbers.add(b);
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @Nullable
        private static Double evaluateText(String text) {
            List parts;
            Operator op;
            // The first symbol found decides the operator, checked as plus, minus, times, then
            // divide. The text is split on that symbol with one space either side, so "6 x 3"
            // gives 6 and 3 and the result 18.0.
            if (StringsKt.contains(text, "+", false)) {
                parts = StringsKt.split(text, new String[]{" + "}, false, 0);
                op = Operator.PLUS;
            } else if (StringsKt.contains(text, "-", false)) {
                parts = StringsKt.split(text, new String[]{" - "}, false, 0);
                op = Operator.MINUS;
            } else if (StringsKt.contains(text, "x", false)) {
                parts = StringsKt.split(text, new String[]{" x "}, false, 0);
                op = Operator.MULTIPLY;
            } else if (StringsKt.contains(text, "\u00f7", false)) {
                parts = StringsKt.split(text, new String[]{" \u00f7 "}, false, 0);
                op = Operator.DIVIDE;
            } else {
                // Text containing none of the four symbols evaluates to null.
                return null;
            }
            var value1 = Integer.parseInt((String) parts.get(0));
            var value2 = Integer.parseInt((String) parts.get(1));
            return op.applyAsDouble(value1, value2);
        }

        public static Calculation create(int a, int b, Operator operation) {
            Intrinsics.checkNotNullParameter(operation, "operation");
            // The constructor still draws random values, which are cleared at once and replaced by
            // a and b.
            final var calculation = new Calculation(0, 20);
            calculation.getNumbers().clear();
            calculation.getNumbers().add(a);
            calculation.getNumbers().add(b);
            setOperation(calculation, operation);
            return calculation;
        }

        @Nullable
        public static Double evaluate(String operationText) {
            Intrinsics.checkNotNullParameter(operationText, "operationText");
            return evaluateText(operationText);
        }
    }

    public static final void setOperation(Calculation calculation, Operator operator) {
        calculation.operation = operator;
    }

    public static final Companion Companion = new Companion(null);
}

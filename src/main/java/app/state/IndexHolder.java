/*
 * Mutable holder for four int positions that each start at -1. Only first and second have setters.
 */
package app.state;

public final class IndexHolder {

    public int first = -1;
    public int second = -1;
    /**
     * third and fourth can change only through direct assignment to these public fields.
     */
    public int third = -1;
    public int fourth = -1;

    public final int getFirst() {
        return first;
    }

    public final int getSecond() {
        return second;
    }

    public final int getThird() {
        return third;
    }

    public final int getFourth() {
        return fourth;
    }

    public final void setFirst(int first) {
        this.first = first;
    }

    public final void setSecond(int second) {
        this.second = second;
    }
}

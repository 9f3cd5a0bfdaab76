/*
 * Mutable pair of booleans, both false until written. Only secondFlag has a setter.
 */
package app.state;

public final class FlagHolder {

    /**
     * Has no setter, but being public it can still be assigned directly.
     */
    public boolean firstFlag;
    public boolean secondFlag;

    public final boolean getFirstFlag() {
        return firstFlag;
    }

    public final boolean getSecondFlag() {
        return secondFlag;
    }

    public final void setSecondFlag(boolean secondFlag) {
        this.secondFlag = secondFlag;
    }

}

package app.ads;

public final class SimOperatorInfo
{
    public int currentMcc;
    public int currentMnc;
    public int simMcc;
    public int simMnc;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName()).append("[");
        sb.append("currentMcc=").append(this.currentMcc).append(", ");
        sb.append("currentMnc=").append(this.currentMnc).append(", ");
        sb.append("simMcc=").append(this.simMcc).append(", ");
        sb.append("simMnc=").append(this.simMnc);
        return sb.append("]").toString();
    }
}

package widget.scroll;

/**
 * The scroller a fling runs on (Scroller or OverScroller behind one face).
 */
public interface DeleteClickListener {
    int getFinalX();

    int getFinalY();

    int getCurrentX();

    int getCurrentY();

    void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

    boolean isFinished();

    void abort();

    boolean computeScrollOffset();

    void startScroll(int startX, int startY, int dx, int dy);

    void setFriction(float friction);
}

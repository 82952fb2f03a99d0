/** An edge of the square tile (see CubeFace). */
public class Edge extends CubeFace {
    public Edge( int x, int y ) {
        super( x, y );
    }
}

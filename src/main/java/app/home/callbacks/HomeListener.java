package app.home.callbacks;

/**
 * The home screen as the receiver of its blocks' clicks. Block holders and adapters keep it under
 * this type and hand each click to the HomeFragment that implements it.
 */
public interface HomeListener {
}

package y2;

/** Stands in for Glide's RequestManagerTreeNode (com.bumptech.glide.manager.RequestManagerTreeNode): it is one. */
public interface l_2 extends com.bumptech.glide.manager.RequestManagerTreeNode {
}

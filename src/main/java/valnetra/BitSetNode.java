package valnetra;

import app.dispatch.ReviewTask;

/** Holds a 64-bit word and a link to the next node; chained nodes form a bit set of any length. */
public final class BitSetNode {

  public Object next;
  public long bits;

  public final int kind;

  public BitSetNode() {
    this.kind = 0;
    this.next = null;
    this.bits = 0x8000_0000_0000_0000L;
  }

  /**
   * Kind 2 nodes are the chained words made by ensureChild, and they start empty.
   */
  public BitSetNode(int c) {
    this.kind = c;
    switch (c) {
      case 2:
        this.bits = 0;
        break;
      case 3:
        this.bits = 0;
        this.next = r3.c_2.REASON_UNKNOWN;
        break;
      default:
        this.bits = 0;
        break;
    }
  }

  /**
   * A kind 1 node keeps a task in next instead of a child, so reset refills it with ones and does
   * not recurse.
   */
  public BitSetNode(ReviewTask task) {
    kind = 1;
    next = task;
    bits = 0xFFFF_FFFF_FFFF_FFFFL;
  }

  /** Clears all bits of this node and the following nodes; a kind 1 node is set to all ones. */
  public final void reset() {
    switch (kind) {
      case 1:
        bits = -1L;
        return;
      default:
        bits = 0L;
        // next must be a node or null here; the recursion clears every chained word.
        BitSetNode child = (BitSetNode) next;
        if (child != null) {
          child.reset();
        }
        return;
    }
  }

  @Override
  public String toString() {
    switch (kind) {
      case 2:
        return next == null
            ? Long.toBinaryString(bits)
            : ((BitSetNode) next).toString() + "xx" + Long.toBinaryString(bits);
      default:
        return super.toString();
    }
  }

  /**
   * Sets bit at index {@code i} to 1.
   *
   * @param i the index of the bit to set to 1
   */
  public final void setBit(int i) {
    // The index is split across words. For example, 130 lands in the third node at bit 2 (130 - 64
    // - 64).
    if (i >= 64) {
      ensureChild();
      ((BitSetNode) next).setBit(i - 64);
    } else {
      bits |= 1L << i;
    }
  }

  /**
   * Sets bit at index {@code i} to 0.
   *
   * @param i the index of the bit to set to 0
   */
  public final void clearBit(int i) {
    // Clearing past the end of the chain does nothing and creates no nodes.
    if (i >= 64) {
      if (((BitSetNode) next) != null) {
        ((BitSetNode) next).clearBit(i - 64);
      }
    } else {
      bits &= ~(1L << i);
    }
  }

  /**
   * Counts the number of 1 bits below index {@code i}.
   *
   * @param i the index to count up to
   * @return the number of 1 bits found below index {@code i}
   */
  public final int countBitsBelow(int i) {
    // With no child, any i of 64 or more counts the whole word.
    if (((BitSetNode) next) == null) {
      if (i >= 64) {
        return Long.bitCount(bits);
      }
    } else {
      if (i >= 64) {
        int l = ((BitSetNode) next).countBitsBelow(i - 64);
        return l + Long.bitCount(bits);
      }
    }
    // i is below 64 here. For i = 3, 1L << 3 is 8, and minus 1 gives the mask 0b111.
    long amt = 1L << i;
    amt = amt - 1L;
    long m = bits & amt;
    return Long.bitCount(m);
  }

  public final void ensureChild() {
    if (((BitSetNode) next) == null) {
      next = new BitSetNode(2);
    }
  }

  /**
   * Returns whether the bit at the {@code i}th index is 1.
   *
   * @param i the index to check
   * @return {@code true} if the bit is 1, {@code false} otherwise
   */
  public final boolean getBit(int i) {
    if (i >= 64) {
      // Reading past the end grows the chain with empty nodes, so such reads return false.
      ensureChild();
      return ((BitSetNode) next).getBit(i - 64);
    } else {
      return (bits & (1L << i)) != 0;
    }
  }

  /**
   * Inserts a specified bit at the {@code i}th index. Any bits above {@code i} are shifted up.
   *
   * @param i the index to add the bit into
   * @param b the bit to set
   */
  public final void insertBit(int i, boolean b) {
    if (i >= 64) {
      ensureChild();
      ((BitSetNode) next).insertBit(i - 64, b);
    } else {
      // The top bit is shifted out of this word, so it is kept to carry into the next node.
      boolean trueFalse = (bits & 0x8000_0000_0000_0000L) != 0;
      // Work out the value for the current word by shifting left all the bits above our insertion
      // index

      long bitSelect = (1L << i) - 1L;
      long extractBitsBelow = bits & bitSelect;
      long ableToCopy = bits & ~bitSelect;

      long oneShift = ableToCopy << 1;

      bits = oneShift | extractBitsBelow;

      if (b) {
        setBit(i);
      } else {
        clearBit(i);
      }

      // The carried bit goes into bit 0 of the child, which shifts that node in turn. A new child
      // is created only when a 1 is carried.
      if (trueFalse || ((BitSetNode) next) != null) {
        ensureChild();
        ((BitSetNode) next).insertBit(0, trueFalse);
      }
    }
  }

  /**
   * Removes a specified bit at the {@code i}th index.
   *
   * @param i the index to remove the bit from
   * @return the bit at index {@code i}
   */
  public final boolean removeBit(int i) {
    if (i >= 64) {
      // Removing past the end creates empty nodes and returns false.
      ensureChild();
      return ((BitSetNode) next).removeBit(i - 64);
    } else {
      long ll = 1L << i;
      long mask = ll;
      boolean trueFalse = (bits & ll) != 0;
      bits &= ~ll;
      mask -= 1L;
      // Work out the value for the current word by shifting right all the bits above the removed
      // index
      long oldValueMask = mask & bits;
      // Bit i was just cleared, so the rotate never wraps a 1 into bit 63; that bit is filled from
      // the child below.
      long newValueMask = oldValueMask | (Long.rotateRight(~mask & bits, 1));
      bits = newValueMask;
      if (((BitSetNode) next) != null) {
        // The child's lowest bit moves into this word's top bit, then is removed from the child,
        // so the whole chain shifts down by one.
        if (((BitSetNode) next).getBit(0)) {
          setBit(63);
        }
        ((BitSetNode) next).removeBit(0);
      }
      return trueFalse;
    }
  }
}

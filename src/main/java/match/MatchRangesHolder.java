/*
 * Exposes the shared MatchRanges singleton as an interface constant that implementers can read as
 * ranges.
 */
package match;

public interface MatchRangesHolder {
  MatchRanges ranges = MatchRanges.instance;
  
}

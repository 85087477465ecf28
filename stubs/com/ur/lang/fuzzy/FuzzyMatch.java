// Stand-in for the maker's com.ur.lang library: only the member that this bundle calls.
package com.ur.lang.fuzzy;

public final class FuzzyMatch {

    private FuzzyMatch() {
        // Holder class
    }

    public static float matchScore(String first, String second, int maxLength) {
        String a = first.substring(0, Math.min(first.length(), maxLength));
        String b = second.substring(0, Math.min(second.length(), maxLength));
        int[] distances = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            distances[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            int diagonal = distances[0];
            distances[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int above = distances[j];
                int substitution = diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1);
                distances[j] = Math.min(substitution, Math.min(above, distances[j - 1]) + 1);
                diagonal = above;
            }
        }
        int longer = Math.max(a.length(), b.length());
        return longer == 0 ? 1f : 1f - (float) distances[b.length()] / longer;
    }
}

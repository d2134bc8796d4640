// Stand-in for com.futuremind.recyclerviewfastscroll.SectionTitleProvider (fastscroll 0.2.5, not
// served on Maven Central): the adapter names the section of a position for the bubble.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}

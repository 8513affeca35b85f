package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.sortrules.SortByString;

/**
 *  Sort rule for Event List display.
 *  Orders by group name, then by node name, then by the
 *  additional column sorter rules.
 */
class SortEL$ByGroupName
      extends SortByString {

   protected String getStringValue(final Object pData) {
      return ((AvailEventElement) pData).aGroupName; }

   protected int secondarySort
   (final Object pPrimeRoot,
    final Object pOtherRoot) {
      AvailEventElement pPrime =
            (AvailEventElement) pPrimeRoot;
      AvailEventElement pOther =
            (AvailEventElement) pOtherRoot;

      // The same reference, including both null, skips compareTo and goes straight to the
      // additional column rules.
      if (pPrime.aNodeName == pOther.aNodeName) {
         return ColumnSorterInEL.sortAdditional
               (pPrime, pOther); }

      int zCompareRslt =
            pPrime.aNodeName.compareTo(pOther.aNodeName);

      // Any negative or positive result is reduced to -1 or 1, so 7 returns 1; equal names fall
      // through to the additional rules.
      if (0 > zCompareRslt) {
         return -1; }
      if (0 < zCompareRslt) {
         return 1; }

      return ColumnSorterInEL.sortAdditional
            (pPrime, pOther);
   }
}

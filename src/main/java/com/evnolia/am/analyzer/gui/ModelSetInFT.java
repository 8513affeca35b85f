/*
 * Table model that hands column names and tool tips to AM_AsyncTableModel, passing null between
 * them.
 */
package com.evnolia.am.analyzer.gui;

import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;

public class ModelSetInFT
   extends AM_AsyncTableModel
   {
   public ModelSetInFT (String[] maColumnNames, String[] maColumnToolTips)
      {
      super(maColumnNames, null, maColumnToolTips);
      }
   }

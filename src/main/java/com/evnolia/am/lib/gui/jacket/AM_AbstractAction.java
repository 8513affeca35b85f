/*
 * Abstract Swing action whose constructors fill in the name and, optionally, an icon, a tooltip
 * hint, a mnemonic key and an accelerator; subclasses still supply actionPerformed.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public abstract class AM_AbstractAction extends AbstractAction
{
  public AM_AbstractAction()
  {
  }

  public AM_AbstractAction(String newAction)
  {
    super(newAction);
  }

  public AM_AbstractAction(String newAction, Icon newIcon)
  {
    super(newAction, newIcon);
  }

  public AM_AbstractAction(String newAction, String hint)
  {
    super(newAction);

    // SHORT_DESCRIPTION is the value Swing buttons and menu items show as their tooltip.
    putValue(Action.SHORT_DESCRIPTION, hint);
  }

  public AM_AbstractAction(String newAction, String hint, Integer key)
  {
    super(newAction);

    putValue(Action.SHORT_DESCRIPTION, hint);
    // MNEMONIC_KEY expects an Integer key code, such as a KeyEvent VK constant.
    putValue(Action.MNEMONIC_KEY, key);
  }

  public AM_AbstractAction(String newAction, String hint, Integer key, KeyStroke accelerator)
  {
    super(newAction);

    putValue(Action.SHORT_DESCRIPTION, hint);
    putValue(Action.MNEMONIC_KEY, key);
    putValue(Action.ACCELERATOR_KEY, accelerator);
  }
}

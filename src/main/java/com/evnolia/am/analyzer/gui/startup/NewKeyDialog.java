/*
 * Builds a modal dialog that collects an alias, six X.500 name fields, a validity in days, a key
 * algorithm and a trust-store option, then creates a key pair and a self-signed certificate from
 * them. When Add is pressed, doAddAction reads the fields and generates the key and certificate.
 * It hands the private key, a one-element chain and the checkbox state to the parent
 * KeyStoreDialog's addNewKey. The dialog closes only when that call reports no failure; otherwise
 * a warning is shown and the dialog stays open for correction. Add is usable only while the alias
 * is non-empty.
 */
package com.evnolia.am.analyzer.gui.startup;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.gui.jacket.AM_AbstractAction;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JCheckBox;
import com.evnolia.am.lib.gui.jacket.AM_JComboBox;
import com.evnolia.am.lib.gui.jacket.AM_JDialog;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sun.security.tools.keytool.CertAndKeyGen;
import sun.security.x509.X500Name;

/**
* A <code>NewKeyDialog</code> is a dialog that accepts an alias,
* creates a <code>DSA</code> or <code>RSA</code> key pair
* and a self-signed <code>X.509</code> <code>certificate</code>.
*/
public class NewKeyDialog 
 extends AM_JDialog
{
  /**
   * Key length in bits passed to generate for whichever algorithm is selected in the combo box.
   */
  private static final int RSA_KEY_SIZE = 2048;

  private Action cancelAction = new AM_AbstractAction("Cancel",
                                                      "Abandon key creation.",
                                                      Integer.valueOf(KeyEvent.VK_C))
  {
    public void actionPerformed(ActionEvent e)
    {
      // Closing discards every entered value; nothing is passed to the parent dialog.
      dispose();
    }
  };

  private Action addAction = new AM_AbstractAction("Add",
                                                   "Add key to keystore.",
                                                   Integer.valueOf(KeyEvent.VK_A))
  {
    public void actionPerformed(ActionEvent e)
    {
      // Same path as pressing Enter in the alias field.
      doAddAction();
    }
  };

  private AM_JButton addButton = new AM_JButton(addAction);

  private AM_JButton cancelButton = new AM_JButton(cancelAction);

  /**
   * Add then Cancel: used both for size matching and for the left-to-right order in the bottom
   * row.
   */
  private AM_JButton buttons[] = { addButton, cancelButton };

  //
  // Entry Field Handles
  //

  private TextField fieldAlias = new TextField(120);
  private TextField fieldCN    = new TextField(150);
  private TextField fieldOU    = new TextField(150);
  private TextField fieldO     = new TextField(150);
  private TextField fieldL     = new TextField(150);
  private TextField fieldST    = new TextField(150);
  private TextField fieldC     = new TextField( 40);
  private TextField fieldValidity = new TextField( 80);

  /**
  * Returns the name to be associated with the new generated 'Key Entry'.
  * @return The <code>String</code> name to be used as the 'Alias' for the 
  * newly generated Key Entry in the opened <code>KeyStore</code> file
  * (upon 'Add').
  */
  public String getAlias()
  {
    return fieldAlias.getText();
  }

  /**
   * Its state is passed to addNewKey as the import flag; it starts checked.
   */
  private AM_JCheckBox addToDefaultTrustStore;

  /**
   * Offers only "DSA" and "RSA", so doAddAction always finds a signature algorithm for the
   * selection.
   */
  private AM_JComboBox algorithm;

  /**
   * Receives the generated key through addNewKey; its return value decides whether this dialog
   * closes.
   */
  private KeyStoreDialog keyStoreDlg;

  /**
  * Creates a new <code>NewKeyDialog</code> instance.
  * @param parent The <code>KeyStoreDialog</code> from which this modal
  * dialog is created.
  * @param desiredLoc The <code>Point</code> location at which this modal 
  * dialog should be displayed (on the screen).
  */
  public NewKeyDialog(KeyStoreDialog parent, Point desiredLoc)
  {
    // The third argument makes the dialog modal, blocking input to the parent until it is
    // disposed.
    super(parent, "Generate New Key Pair", true);

    keyStoreDlg = parent;

    Container content = getContentPane();
    content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));

    AM_JPanel buttonPanel = new AM_JPanel(new FlowLayout());
    buttonPanel.add(new AM_JLabel("Alias:  "));
    fieldAlias.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        // Add is enabled exactly while the alias has at least one character, so typing "a" enables
        // it and deleting it disables it again.
        addAction.setEnabled(e.getDocument().getLength() > 0);
      }

      public void removeUpdate(DocumentEvent e)
      {
        addAction.setEnabled(e.getDocument().getLength() > 0);
      }

      public void changedUpdate(DocumentEvent e)
      {
        // Attribute changes leave the length unchanged but recheck it for consistency.
        addAction.setEnabled(e.getDocument().getLength() > 0);
      }
    });

    // Pressing Enter in the alias field calls doAddAction directly rather than going through the
    // Add action, but only while the Add action is enabled.
    fieldAlias.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) { if (addAction.isEnabled()) doAddAction(); }
    });

    buttonPanel.add(fieldAlias);
    homogenizeButtonSizes(buttons);
    for (AM_JButton button : buttons) 
    {
      buttonPanel.add(button);
    }

    AM_JPanel dnPanel = new AM_JPanel();
    dnPanel.setBorder(AM_BorderFactory.createCompoundBorder
                         (AM_BorderFactory.createEmptyBorder(6, 6, 6, 6),
                          AM_BorderFactory.createCompoundBorder
                            (AM_BorderFactory.createTitledBorder(AM_BorderFactory.createRaisedBevelBorder(),
                                                                "X.500 Distinguished Name fields",
                                                                TitledBorder.DEFAULT_JUSTIFICATION,
                                                                TitledBorder.DEFAULT_POSITION,
                                                                getFont()),
                             AM_BorderFactory.createEmptyBorder(6, 6, 6, 6))));
    // Six rows of label/field pairs, one row per name attribute, in the order CN, OU, O, L, ST, C.
    dnPanel.setLayout(new GridLayout(6, 2));
    dnPanel.add(new AM_JLabel("Server Name (CN):  ", AM_JLabel.RIGHT));
    dnPanel.add(fieldCN);
    dnPanel.add(new AM_JLabel("Organizational Unit (OU):  ", AM_JLabel.RIGHT));
    dnPanel.add(fieldOU);
    dnPanel.add(new AM_JLabel("Organization (O):  ", AM_JLabel.RIGHT));
    dnPanel.add(fieldO);
    dnPanel.add(new AM_JLabel("City, or Locality (L):  ", AM_JLabel.RIGHT));
    dnPanel.add(fieldL);
    dnPanel.add(new AM_JLabel("State, or Province (ST):  ", AM_JLabel.RIGHT));
    dnPanel.add(fieldST);
    dnPanel.add(new AM_JLabel("Country code (2 letter) (C):  ", AM_JLabel.RIGHT));
    dnPanel.add(fieldC);
  
    AM_JPanel validityPanel = new AM_JPanel();
    validityPanel.setBorder(AM_BorderFactory.createEmptyBorder(4, 8, 2, 6));
    validityPanel.setLayout(new BoxLayout(validityPanel, BoxLayout.X_AXIS));
    validityPanel.add(new AM_JLabel(" Validity:  "));
    validityPanel.add(fieldValidity);
    validityPanel.add(new AM_JLabel(" days."));
    validityPanel.add(Box.createHorizontalGlue());
    fieldValidity.setMaximumSize(new Dimension(80, 22));
    fieldValidity.setHorizontalAlignment(TextField.RIGHT);
    // Default validity of 90 days, which becomes 7,776,000 seconds in doAddAction.
    fieldValidity.setText("90");

    AM_JPanel checkboxPanel = new AM_JPanel();
    checkboxPanel.setBorder(AM_BorderFactory.createEmptyBorder(2, 8, 4, 6));
    checkboxPanel.setLayout(new BoxLayout(checkboxPanel, BoxLayout.X_AXIS));
    addToDefaultTrustStore =
        new AM_JCheckBox("Import the new key into the Default Trust Store.");
    addToDefaultTrustStore.setToolTipText("If checked, imports the newly " +
                             "generated public key into the Default Trust " +
                             "Store for this system automatically.");
    addToDefaultTrustStore.setChecked(true);
    checkboxPanel.add(addToDefaultTrustStore);
    checkboxPanel.add(Box.createHorizontalGlue());
    
    // Add algorithm combo box
    AM_JPanel algorithmPanel = new AM_JPanel();
    algorithmPanel.setBorder(AM_BorderFactory.createEmptyBorder(4, 8, 0, 6));
    algorithmPanel.setLayout(new BoxLayout(algorithmPanel, BoxLayout.X_AXIS));
    algorithmPanel.add(new AM_JLabel(" Key algorithm:  "));
    algorithm = new AM_JComboBox(new String[] {"DSA", "RSA"});
    algorithm.setMaximumSize(new Dimension(60, 20));
    algorithm.setPreferredSize(new Dimension(60, 20));
    algorithmPanel.add(algorithm);
    algorithmPanel.add(Box.createHorizontalGlue());
    // Panels stack top to bottom in the order added, so the alias row and buttons end up last.
    content.add(algorithmPanel);

    content.add(dnPanel);
    content.add(validityPanel);
    content.add(checkboxPanel);
    content.add(buttonPanel);

    // Enter in fields without their own listener triggers Add through the default button.
    getRootPane().setDefaultButton(addButton); 

    pack();

    fieldAlias.requestFocusInWindow();

    // Done after the listener is attached and the field is empty; the listener fires only on later
    // edits, so the initial state must be set here.
    addAction.setEnabled(false); 

    setLocationOnScreen(desiredLoc);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  private void doAddAction()
  {
    // Blocks a second generation while this one runs; the Enter handler checks the same flag.
    addAction.setEnabled(false);

    try
    {
      // Each field's text is passed unchanged in CN, OU, O, L, ST, C order, including empty
      // values.
      X500Name x500Name =
       new X500Name(fieldCN.getText(),
                    fieldOU.getText(),
                    fieldO.getText(),
                    fieldL.getText(),
                    fieldST.getText(),
                    fieldC.getText());
   
      // Non-numeric or empty text throws NumberFormatException, which lands in the catch below.
      // Multiplying by the long 86400L keeps large day counts from overflowing int; 90 days gives
      // 7,776,000 seconds.
      int validity = Integer.parseInt(fieldValidity.getText());
      
      // What algorithm to use for generation
      String keyAlg = (String)algorithm.getSelectedItem();
      String sigAlg = null;
      // The signature algorithm is paired with the key algorithm, since the certificate is signed
      // with the key just generated.
      if( keyAlg.equals("DSA")) {
          sigAlg="SHA256WithDSA";
      }
      else if( keyAlg.equals("RSA")) {
          sigAlg="SHA256WithRSA";
      }

      CertAndKeyGen certAndKeyGen = new CertAndKeyGen(keyAlg, sigAlg);

      certAndKeyGen.generate(RSA_KEY_SIZE);

      // Validity is entered in days; the certificate expects seconds
      X509Certificate cert = 
        certAndKeyGen.getSelfCertificate(x500Name, 86400L * validity);
      PrivateKey privateKey = certAndKeyGen.getPrivateKey();
      // A self-signed certificate forms a complete chain of length one.
      X509Certificate[] chain = new X509Certificate[] { cert };
  
      // A null result means success; any other value is a message shown to the user.
      String failStatus =
        keyStoreDlg.addNewKey(fieldAlias.getText(),
                              privateKey,
                              chain,
                              addToDefaultTrustStore.isSelected());

      if (failStatus != null)
      {
        JOptionPane
          .showMessageDialog(null,
                             "<html><font size=+1>Failed to create key pair." +
                             "<br><tt><font size=+0>" + failStatus,
                             "key pair Creation Failure",
                             JOptionPane.WARNING_MESSAGE);
      }
      else
      {
        // Only the success path closes the dialog; on failure every entry stays in place for
        // another attempt.
        dispose();
      }
    }
    catch (Exception ex)
    {
      // Any exception, from parsing, name building or generation, is shown with its toString and
      // leaves the dialog open.
      JOptionPane
        .showMessageDialog(null,
                           "<html><font size=+1>Failed to create key pair." +
                           "<br><tt><font size=+0>" + ex,
                           "key pair Creation Failure",
                           JOptionPane.WARNING_MESSAGE);
    }

    // Reached on every path, so Add becomes usable again after a failure.
    addAction.setEnabled(true);
  }

  /**
   * Text field with a fixed preferred width, a 22-pixel height and the analyzer's monospaced font.
   */
  class TextField extends AM_JTextField
  {
    public TextField(int width)
    {
      setPreferredSize(new Dimension(width, 22));
      setFont(AnalyzerFonts.kaMonospacedFont);
    }
  }
}

package com.evnolia.am.analyzer.gui;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.custom.AM_DataDrivenTable;
import com.evnolia.am.lib.gui.custom.AM_ISortingTableModel;
import com.evnolia.am.lib.gui.custom.AM_TemplateRowInTable;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.relay.sortrules.ColumnSorterInFT;

import java.awt.Graphics;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.table.TableModel;

/** Styled Table of attributes; renders the various columns
 *  from the named column "getters" of an attribute object
 *  <br> todo this class is for general renders and "select", not named columns & aggregation
 *  <br> todo separation of "columns" as named/aggregate versus displayed/render
 */
public class FilteredTable extends AM_DataDrivenTable {

    public static final boolean FT_SORT_ASCENDING = true;
    
    public static final boolean FT_SORT_DESCENDING = false;
    
    public String aEnableHacks_FT = null; // debug tag; when set, paint() is traced
    
    /**
     * Kept as a reference, not a copy, of the frame passed in.
     */
    protected AM_JFrame aFrame; // ref

    protected Vector aLastDataSet = null; // ref

    // more or less universal list of sort rules in "column" order, favoring speed over space
    private ColumnSorterInFT[] vSortRules=null;

    // the currently dominant rule out of vSortRules
    private ColumnSorterInFT aPrimarySort=null;

    // one sorter used for every column, as an alternative to vSortRules
    protected ColumnSorterInFT aSorterForTable=null; // ref
    // -- column currently sorted on
    protected int zDominantColumn=-1; // "flat" case
    // -- needs array to *remember* direction per column
    protected boolean[] vSortIsAscending=null; // array exists *only* for this case 
    
    /** last dataset-- allows re-sort re-embed-- DO NOT MODIFY contents */
    public void setLastDataSet(Vector maLDS) {
        // The Vector is kept by reference, not copied. Header clicks hand this same Vector to the
        // sorter and then re-embed it.
        aLastDataSet = maLDS;
    }

    /** last dataset-- allows re-sort re-embed-- DO NOT MODIFY contents */
    public Vector getLastDataSet() { return aLastDataSet; }

    // elem getter for scan/access

    public ColumnSorterInFT getPrimarySort() { return aPrimarySort; }

    public FilteredTable(AM_AsyncTableModel maFirstModel,AM_JFrame maFrame ) {

        // "default" template row
        super(maFirstModel, new TemplateItemInFT() );

        // finishInit calls overridable methods (createMouseListener, finishColumnSetup) while the
        // object is still being constructed, before subclass field initializers have run.
        finishInit(maFirstModel,maFrame);
    }

    // data-driven layout, forwarding config info down			

    public FilteredTable(AM_AsyncTableModel maFirstModel,
                         AM_JFrame maFrame,
                         AM_TemplateRowInTable maTemplateItem) {

        super(maFirstModel, maTemplateItem);

        finishInit(maFirstModel,maFrame);
    }

    private void finishInit(AM_AsyncTableModel maFirstModel,
                            AM_JFrame maFrame) {

        // pass in so can delegate invocation when needed-- is a reference!
        aFrame = maFrame;

        // created here to be truly per-table
        addMouseListener(createMouseListener(this));

        // Initial column widths come from the model, not from the template row.
        finishColumnSetup(maFirstModel);
    }

    protected MouseListener createMouseListener(FilteredTable maTable) {
        return new FilteredTableMouseListener(maTable);
    }

    // derived classes need a way to adjust sizes of columns in the table layout
    // -- each table style has a different default layout realm, so can't be too
    // systematic

    protected void finishColumnSetup(AM_AsyncTableModel maModel) {

        maModel.applyInitialWidths(this);
    }

    /** installs one sort rule per column and marks the initial dominant one
     */
    protected void setSortRules(ColumnSorterInFT[] mvSortRules, int mzInitialDominant) {

        // reset per sort "state"
        vSortRules = mvSortRules;

        // Exactly one rule ends up dominant, the one at mzInitialDominant. If that index is
        // outside the array, aPrimarySort keeps its previous value and the model's sort column is
        // not set.
        for(int i=0; i < vSortRules.length; i++) {

            ColumnSorterInFT faThisRule = vSortRules[i];

            // simple column ID 1st time-- and safe toggle version
            if(i != mzInitialDominant) {

                // must reset all columns
                faThisRule.setColumnIsDominant(false);

            } else {
                faThisRule.setColumnIsDominant(true);

                aPrimarySort = faThisRule;

                // Unlike setSorterForTable, this cast has no instanceof check, so the model must
                // be an AM_AsyncTableModel.
                AM_AsyncTableModel model = (AM_AsyncTableModel) getModel();
                model.setSortColumn(mzInitialDominant);
                model.setSortAscending(faThisRule.getSortIsAscending());
            }
        }

        // re-synch sort
        enableColumnHeaderClicks();

    }

    /** like "setSortRules", but for the case of one sorter for ALL COLUMNS
     * <br> remembers the sort direction per column
     */
    protected void setSorterForTable(ColumnSorterInFT maSorterForTable,
                                     int mzInitialDominant, 
                                     boolean mzInitialAscends) {

        aSorterForTable = maSorterForTable;
        zDominantColumn = mzInitialDominant;

        int fzColCount = getModel().getColumnCount();

        // The array is sized to the column count at this moment; clicks on columns beyond it are
        // ignored.
        vSortIsAscending = new boolean[fzColCount];

        for(int i=0; i < fzColCount;i++) {
            if(i!=mzInitialDominant) {
                // Every non-dominant column starts ascending, so its first click sorts ascending.
                vSortIsAscending[i]=true; // means "ascending sort", arbitrarily
            }else{
                vSortIsAscending[i]=mzInitialAscends;
            }
        }

        aSorterForTable.setSorterIsCommon(true);
        aSorterForTable.setColumnIsDominant(true);
        aSorterForTable.setSortIsAscending(mzInitialAscends);

        // re-synch sort
        TableModel model = getModel();
        if(model instanceof AM_ISortingTableModel) {
            AM_ISortingTableModel sortingModel = (AM_ISortingTableModel) model;
            // Only a sorting-capable model is told the column and direction; other models just get
            // header clicks enabled.
            sortingModel.setSortColumn(mzInitialDominant);
            sortingModel.setSortAscending(mzInitialAscends);
        }
        enableColumnHeaderClicks();
    }

    /** This must be overriden, per table type, since it must cope with the
     * type of row. It's a convenient way to hide that info
     */

    public Vector embedDataSet(Vector maEditList) {
        throw new Error("override missing");
    }

    /** sort the model-data rows and reset
     */
    private void applySortForColumn(ColumnSorterInFT maSorter, int mzModelCol) {

        // With no stored data set nothing is sorted; the only effect is a debug message.
        if(null!=aLastDataSet) {
            AM_AsyncTableModel faAsyncModel = getAsyncModel();

            // for longer lists, blank the table first and repaint at once
            if( aLastDataSet.size() > 5 ) {
                // With more than 5 rows, the table is emptied and painted before sorting, so the
                // old rows disappear while the sort runs. With 5 rows or fewer this step is
                // skipped.
                Vector faTempEmpty= new Vector();
                faAsyncModel.setEntireModel(faTempEmpty);
                updateDynamicLayout();
                paintImmediately(getBounds());
            } 		   

            // The column index here is a model index, not a view index.
            maSorter.applyRulesToData(aLastDataSet,mzModelCol);

            // embedDataSet turns the sorted rows into model rows; the base class throws, so
            // subclasses must supply it.
            faAsyncModel.setEntireModel(embedDataSet(aLastDataSet) );
            // need these for the case of shortening the list,
            // so visuals accurate
            updateDynamicLayout();
            paintImmediately(getBounds());
        }else{
            if(LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println("FilteredTable.aPS() -- (null == aLastDataSet) ?!");
        }   	   
    }

    /* complete override: sorts the last dataset by the clicked column */
    public void handleClickOnHeader(int mzModelCol) {

        // A click before any data set is stored, or on column -1, is ignored entirely. In that
        // case even the superclass handler is not called.
        TableModel model = getModel();

        // effecive KISS, check first if viable
        if(null!=aLastDataSet && -1 != mzModelCol) {

            // the one-for-all sorter takes precedence over per-column rules
            if(null!=aSorterForTable) {

                // defend against mixed column support
                if( mzModelCol < vSortIsAscending.length) {

                    // A repeat click on the dominant column flips its stored direction. Any other
                    // column becomes dominant with the direction it had last. Example: column 2
                    // ascending, click 2 gives descending, then click 4 sorts 4 ascending unless
                    // it was flipped earlier.
                    if(mzModelCol==zDominantColumn) {

                        // just toggle the preference and be done
                        boolean fzOldDirection = vSortIsAscending[mzModelCol];
                        vSortIsAscending[mzModelCol] = !fzOldDirection;

                    }else{

                        zDominantColumn = mzModelCol;
                    }

                    // Sorter and model get the same column and direction before the data is
                    // re-sorted.
                    aSorterForTable.setColumnIsDominant(true);
                    aSorterForTable.setSortIsAscending(vSortIsAscending[mzModelCol]);
                    if(model instanceof AM_ISortingTableModel) {
                        AM_ISortingTableModel sortingModel = (AM_ISortingTableModel) model;
                        sortingModel.setSortColumn(mzModelCol);
                        sortingModel.setSortAscending(vSortIsAscending[mzModelCol]);
                    }

                    applySortForColumn(aSorterForTable,mzModelCol );

                }
            }else{

                if(null!=vSortRules) {
                    // can only sort a column if a rule is in place
                    if(mzModelCol < vSortRules.length) {
                        // Rules are indexed by model column, so vSortRules must be in model column
                        // order.
                        ColumnSorterInFT faThisRule = vSortRules[mzModelCol];

                        if(faThisRule.getColumnIsDominant()) {

                            // just toggle the preference and be done
                            faThisRule.setSortIsAscending(!faThisRule.getSortIsAscending());

                        }else{
                            // switch dominance, keeping each rule's own direction
                            aPrimarySort.setColumnIsDominant(false);

                            // aPrimarySort must be non-null when dominance switches; that holds
                            // only after setSortRules has made one rule dominant.
                            faThisRule.setColumnIsDominant(true);
                            aPrimarySort = faThisRule;
                        }

                        if(model instanceof AM_ISortingTableModel) {
                            AM_ISortingTableModel sortingModel = (AM_ISortingTableModel) model;
                            sortingModel.setSortColumn(mzModelCol);
                            sortingModel.setSortAscending(faThisRule.getSortIsAscending());
                        }

                        applySortForColumn(aPrimarySort,mzModelCol );

                    }
                }else{
                    // no sort rules, so just handle normally
                    super.handleClickOnHeader(mzModelCol);
                }
            }
        }
    }    

    public void paint(Graphics maG) {

        // Tracing happens only when the debug tag is set; the output is prefixed with the tag.
        if(null != aEnableHacks_FT) System.out.println("%<" + aEnableHacks_FT + ">.paint() -- FT");

        super.paint(maG);
    }
}

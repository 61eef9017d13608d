package app.zenlelin;

import android.content.ContentValues;

import app.text.StringFormatter;
/* Library internals (ConstraintLayout solver and widget types, used by kind 1 only): not compiled.
import app.layout.measure.Measurer;
import app.layout.solver.ChainRun;
import app.layout.solver.Dependency;
import app.layout.solver.DependencyNode;
import app.layout.solver.DimensionNode;
import app.layout.solver.GuidelineRun;
import app.layout.solver.HelperRun;
import app.layout.solver.HorizontalRun;
import app.layout.solver.MeasureResult;
import app.layout.solver.RunGroup;
import app.layout.solver.VerticalRun;
import app.layout.solver.WidgetRun;
import app.layout.widgets.LayoutAnchor;
import app.layout.widgets.LayoutBarrier;
import app.layout.widgets.LayoutContainer;
import app.layout.widgets.LayoutGuideline;
import app.layout.widgets.LayoutWidget;
*/

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 판매 임시 저장 상태(kind 0) 또는 레이아웃 의존성 그래프(kind 1)
 */
public final class SaleSaveState
{
    /**
     * kind 0: 판매 임시 저장 상태
     * kind 1: 레이아웃 의존성 그래프
     *         (printStr, status: 컨테이너, tempSaleH: 측정기, tempSaleD: 런 목록,
     *          tempSaleP: 런 그룹 목록, tempLog: 측정 결과)
     */
    public final int kind;
    
    /**
     * In kind 1, addToGroup, rebuild and applyMatchParent cast this to LayoutContainer, while kind
     * 0 toString casts it to String, so its type must match the kind.
     */
    public Object printStr;
    /**
     * In kind 1, rebuild casts this to LayoutContainer and builds the run list from its children.
     */
    public Object status;
    
    public boolean isNew;
    public Object tempSaleH;
    public ArrayList tempSaleD;
    public ArrayList tempSaleP;
    public Object tempLog;
    /**
     * The kind 0 constructor sets this to false, and no method here reads or changes it
     * afterwards.
     */
    public boolean resolved;
    
    /**
     * Every payload field starts null here, so the kind 1 fields must be assigned before rebuild,
     * applyDimensions or applyLayout runs, or their casts and list calls throw.
     */
    public SaleSaveState()
    {
        this.kind = 1;
    }
    
    public SaleSaveState(boolean isNew, ContentValues tempSaleH, ArrayList tempSaleD, ArrayList tempSaleP, ArrayList tempLog)
    {
        this.kind = 0;
        
        // These start as empty strings rather than null, so toString can concatenate them right
        // away.
        this.printStr = "";
        this.status = "";
        this.isNew = isNew;
        this.resolved = false;
        this.tempSaleH = tempSaleH;
        this.tempSaleD = tempSaleD;
        this.tempSaleP = tempSaleP;
        this.tempLog = tempLog;
    }
    
    /**
     * This walks the graph depth-first from node and puts every run reachable through dependencies
     * or dependents into one group; a null currentGroup opens a new group with this run as its
     * first.
     */
    /* Library internals (ConstraintLayout: the solver's DependencyGraph, kind 1): no app path constructs it; kept for reading, not compiled.
    public void addToGroup(DependencyNode node, int dimension, ArrayList groups, RunGroup currentGroup)
    {
        WidgetRun run = node.run;
        // A run that is already grouped stops the walk, which keeps cycles from recursing forever
        // and puts each run into at most one group.
        if (run.group != null) return;
        LayoutWidget root = (LayoutContainer)this.printStr;
        // The root container's own runs are never grouped, so groups hold only child runs.
        if (run == root.horizontalRun || run == root.verticalRun) return;
        
        RunGroup group = currentGroup;
        if (group == null)
        {
            group = new RunGroup();
            group.first = null;
            group.runs = new ArrayList();
            
            group.first = run;
            
            groups.add(group);
        }
        
        // The group is assigned before recursing, so a path leading back to this run ends at the
        // check above.
        run.group = group;
        group.runs.add(run);
        
        DependencyNode start = run.startNode;
        ArrayList startDependencies = start.dependencies;
        for (Object depObj : startDependencies)
        {
            Dependency target = (Dependency)depObj;
            
            if (target instanceof DependencyNode)
            {
                addToGroup((DependencyNode)target, dimension, groups, group);
            }
        }
        
        DependencyNode end = run.endNode;
        ArrayList endDependencies = end.dependencies;
        for (Object depObj : endDependencies)
        {
            Dependency target = (Dependency)depObj;
            
            if (target instanceof DependencyNode)
            {
                addToGroup((DependencyNode)target, dimension, groups, group);
            }
        }
        
        // Baseline links are followed only for dimension 1, and only when the run really is a
        // VerticalRun.
        if (dimension == 1 && run instanceof VerticalRun)
        {
            VerticalRun verticalRun = (VerticalRun)run;
            
            DependencyNode baseline = verticalRun.baseline;
            ArrayList dependencies = baseline.dependencies;
            for (Object depObj : dependencies)
            {
                Dependency target = (Dependency)depObj;
                
                if (target instanceof DependencyNode)
                {
                    addToGroup((DependencyNode)target, dimension, groups, group);
                }
            }
        }
        
        // Dependents are followed after dependencies, so runs linked in either direction end up in
        // the same group.
        ArrayList dependents = start.dependents;
        for (Object depObj : dependents)
            addToGroup((DependencyNode)depObj, dimension, groups, group);
        
        ArrayList dependents2 = end.dependents;
        for (Object depObj : dependents2)
            addToGroup((DependencyNode)depObj, dimension, groups, group);
        
        if (dimension == 1 && run instanceof VerticalRun)
        {
            VerticalRun verticalRun2 = (VerticalRun)run;
            
            DependencyNode baseline2 = verticalRun2.baseline;
            ArrayList baselineDependents = baseline2.dependents;
            for (Object depObj : baselineDependents)
                addToGroup((DependencyNode)depObj, dimension, groups, group);
        }
    }
    */
    
    /**
     * This is the first pass over the children: every widget whose size needs no solving is
     * measured, its size stored in its run nodes, and it is marked done; the rest are left for
     * applyMatchParent.
     */
    /* Library internals (ConstraintLayout: the solver's DependencyGraph, kind 1): no app path constructs it; kept for reading, not compiled.
    public void applyDimensions(LayoutContainer container)
    {
        ArrayList widgets = container.children;
        for (Object obj : widgets)
        {
            LayoutWidget widget = (LayoutWidget)obj;
            
            int horizontalBehaviour = widget.dimensionBehaviour[0];
            int verticalBehaviour = widget.dimensionBehaviour[1];
            
            // Widgets with visibility 8 are marked done without measuring, so later passes skip
            // them.
            if (widget.visibility == 8)
            {
                widget.done = true;
                continue;
            }
            
            // Only the widget's own behaviour field changes here; the local horizontalBehaviour
            // still holds dimensionBehaviour[0].
            float horizontalWeight = widget.horizontalWeight;
            if (horizontalWeight < 1.0f && horizontalBehaviour == 3)
                widget.horizontalBehaviour = 2;
            
            float verticalWeight = widget.verticalWeight;
            if (verticalWeight < 1.0f && verticalBehaviour == 3)
                widget.verticalBehaviour = 2;
            
            if (widget.dimensionRatio > 0.0f)
            {
                if (horizontalBehaviour == 3 && (verticalBehaviour == 2 || verticalBehaviour == 1))
                {
                    widget.horizontalBehaviour = 3;
                } else if (verticalBehaviour == 3 && (horizontalBehaviour == 2 || horizontalBehaviour == 1))
                {
                    widget.verticalBehaviour = 3;
                } else if (horizontalBehaviour == 3 && verticalBehaviour == 3)
                {
                    if (widget.horizontalBehaviour == 0) widget.horizontalBehaviour = 3;
                    if (widget.verticalBehaviour == 0) widget.verticalBehaviour = 3;
                }
            }
            
            LayoutAnchor left = widget.left;
            LayoutAnchor right = widget.right;
            // A behaviour-3 dimension missing a target on either side cannot be stretched between
            // anchors, so it is measured as behaviour 2.
            if (horizontalBehaviour == 3 && widget.horizontalBehaviour == 1 && (left.target == null || right.target == null))
                horizontalBehaviour = 2;
            
            LayoutAnchor top = widget.top;
            LayoutAnchor bottom = widget.bottom;
            if (verticalBehaviour == 3 && widget.verticalBehaviour == 1 && (top.target == null || bottom.target == null))
                verticalBehaviour = 2;
            
            WidgetRun horizontalRun = widget.horizontalRun;
            horizontalRun.behavior = horizontalBehaviour;
            // This is read after the adjustments above, so it reflects the weight and ratio
            // changes.
            int horizontalMatch = widget.horizontalBehaviour;
            horizontalRun.dimension = horizontalMatch;
            
            WidgetRun verticalRun = widget.verticalRun;
            verticalRun.behavior = verticalBehaviour;
            int verticalMatch = widget.verticalBehaviour;
            verticalRun.dimension = verticalMatch;
            
            // Both axes have a size that needs no constraints, so the widget is measured once and
            // finished.
            if ((horizontalBehaviour == 4 || horizontalBehaviour == 1 || horizontalBehaviour == 2)
                    && (verticalBehaviour == 4 || verticalBehaviour == 1 || verticalBehaviour == 2))
            {
                int h = widget.getWidth();
                if (horizontalBehaviour == 4)
                {
                    // Behaviour 4 takes the container size less both margins, e.g. width 400 with
                    // margins 16 and 16 gives 368, and is then measured as 1.
                    h = container.getWidth() - left.margin - right.margin;
                    horizontalBehaviour = 1;
                }
                
                int v = widget.getHeight();
                if (verticalBehaviour == 4)
                {
                    v = container.getHeight() - top.margin - bottom.margin;
                    verticalBehaviour = 1;
                }
                
                applyLayout(horizontalBehaviour, h, verticalBehaviour, v, widget);
                
                WidgetRun hRun = widget.horizontalRun;
                hRun.node.setValue(widget.getWidth());
                
                WidgetRun vRun = widget.verticalRun;
                vRun.node.setValue(widget.getHeight());
                
                widget.done = true;
                continue;
            }
            
            int[] widgetBehaviour = container.dimensionBehaviour;
            LayoutAnchor[] constraintTarget = widget.chainAnchors;
            
            if (horizontalBehaviour == 3 && (verticalBehaviour == 2 || verticalBehaviour == 1))
            {
                if (horizontalMatch == 3)
                {
                    if (verticalBehaviour == 2)
                        applyLayout(2, 0, 2, 0, widget);
                    
                    int h = widget.getHeight();
                    // Width is height times the ratio, rounded half up: height 100 with ratio 1.5
                    // gives 150.
                    applyLayout(1, (int)(h * widget.dimensionRatio + 0.5f), 1, h, widget);
                    
                    WidgetRun hRun = widget.horizontalRun;
                    hRun.node.setValue(widget.getWidth());
                    
                    WidgetRun vRun = widget.verticalRun;
                    vRun.node.setValue(widget.getHeight());
                    
                    widget.done = true;
                    continue;
                }
                
                if (horizontalMatch == 1)
                {
                    applyLayout(2, 0, verticalBehaviour, 0, widget);
                    // Only pendingValue is set and the widget stays not done, so applyMatchParent
                    // revisits it.
                    widget.horizontalRun.node.pendingValue = widget.getWidth();
                    continue;
                }
                
                if (horizontalMatch == 2)
                {
                    // The weighted width is fixed here only when the container's horizontal
                    // behaviour is 1 or 4; otherwise the widget falls through to the later checks.
                    if (widgetBehaviour[0] == 1 || widgetBehaviour[0] == 4)
                    {
                        // The width is the weight times the container width, rounded: 0.5 of 400
                        // gives 200.
                        applyLayout(1, (int)(horizontalWeight * container.getWidth() + 0.5f), verticalBehaviour, widget.getHeight(), widget);
                        
                        WidgetRun hRun = widget.horizontalRun;
                        hRun.node.setValue(widget.getWidth());
                        
                        WidgetRun vRun = widget.verticalRun;
                        vRun.node.setValue(widget.getHeight());
                        
                        widget.done = true;
                        continue;
                    }
                } else if (constraintTarget[0].target == null || constraintTarget[1].target == null)
                {
                    applyLayout(2, 0, verticalBehaviour, 0, widget);
                    
                    WidgetRun hRun = widget.horizontalRun;
                    hRun.node.setValue(widget.getWidth());
                    
                    WidgetRun vRun = widget.verticalRun;
                    vRun.node.setValue(widget.getHeight());
                    
                    widget.done = true;
                    continue;
                }
            }
            
            if (verticalBehaviour == 3 && (horizontalBehaviour == 2 || horizontalBehaviour == 1))
            {
                if (verticalMatch == 3)
                {
                    if (horizontalBehaviour == 2)
                        applyLayout(2, 0, 2, 0, widget);
                    
                    int h = widget.getWidth();
                    
                    float currentRatio = widget.dimensionRatio;
                    // A ratio side of -1 inverts the ratio: ratio 2 becomes 0.5, so width 100
                    // gives height 50.
                    if (widget.dimensionRatioSide == -1) currentRatio = 1.0f / currentRatio;
                    
                    applyLayout(1, h, 1, (int)(h * currentRatio + 0.5f), widget);
                    
                    WidgetRun hRun = widget.horizontalRun;
                    hRun.node.setValue(widget.getWidth());
                    
                    WidgetRun vRun = widget.verticalRun;
                    vRun.node.setValue(widget.getHeight());
                    
                    widget.done = true;
                    continue;
                }
                
                if (verticalMatch == 1)
                {
                    applyLayout(horizontalBehaviour, 0, 2, 0, widget);
                    // As in the horizontal case, the height is only pending and the widget stays
                    // open.
                    widget.verticalRun.node.pendingValue = widget.getHeight();
                    continue;
                }
                
                if (verticalMatch == 2)
                {
                    if (widgetBehaviour[1] == 1 || widgetBehaviour[1] == 4)
                    {
                        applyLayout(horizontalBehaviour, widget.getWidth(), 1, (int)(verticalWeight * container.getHeight() + 0.5f), widget);
                        
                        WidgetRun hRun = widget.horizontalRun;
                        hRun.node.setValue(widget.getWidth());
                        
                        WidgetRun vRun = widget.verticalRun;
                        vRun.node.setValue(widget.getHeight());
                        
                        widget.done = true;
                        continue;
                    }
                } else if (constraintTarget[2].target == null || constraintTarget[3].target == null)
                {
                    applyLayout(2, 0, verticalBehaviour, 0, widget);
                    
                    WidgetRun hRun = widget.horizontalRun;
                    hRun.node.setValue(widget.getWidth());
                    
                    WidgetRun vRun = widget.verticalRun;
                    vRun.node.setValue(widget.getHeight());
                    
                    widget.done = true;
                    continue;
                }
            }
            
            if (horizontalBehaviour == 3 && verticalBehaviour == 3)
            {
                // When either axis has match 1, both sizes are only pending and the widget is not
                // marked done.
                if (horizontalMatch == 1 || verticalMatch == 1)
                {
                    applyLayout(2, 0, 2, 0, widget);
                    widget.horizontalRun.node.pendingValue = widget.getWidth();
                    widget.verticalRun.node.pendingValue = widget.getHeight();
                } else if (verticalMatch == 2 && horizontalMatch == 2 && widgetBehaviour[0] == 1 && widgetBehaviour[1] == 1)
                {
                    applyLayout(1, (int)(horizontalWeight * container.getWidth() + 0.5f), 1, (int)(verticalWeight * container.getHeight() + 0.5f), widget);
                    
                    WidgetRun hRun = widget.horizontalRun;
                    hRun.node.setValue(widget.getWidth());
                    
                    WidgetRun vRun = widget.verticalRun;
                    vRun.node.setValue(widget.getHeight());
                    
                    widget.done = true;
                }
            }
        }

    }
    */

    /**
     * This rebuilds the run list from scratch and then regroups it, so it must run again whenever
     * the widget tree changes.
     */
    /* Library internals (ConstraintLayout: the solver's DependencyGraph, kind 1): no app path constructs it; kept for reading, not compiled.
    public void rebuild()
    {
        ArrayList d = this.tempSaleD;
        // The list is cleared first so runs from the previous build never sit next to new ones.
        d.clear();
        
        LayoutContainer container = (LayoutContainer)this.status;

        container.horizontalRun.update();
        container.verticalRun.update();
        
        // The container's two runs always come first in the list.
        d.add(container.horizontalRun);
        d.add(container.verticalRun);
        
        HashSet hashSet = null;

        ArrayList children = container.children;
        for (Object obj : children)
        {
            LayoutWidget widget = (LayoutWidget)obj;
            
            // Guidelines get their own GuidelineRun and skip the chain and barrier handling below.
            if (widget instanceof LayoutGuideline)
            {
                WidgetRun guidelineRun = new GuidelineRun(widget);
                
                widget.horizontalRun.update();
                widget.verticalRun.update();
                
                guidelineRun.orientation = ((LayoutGuideline)widget).orientation;
                d.add(guidelineRun);
                continue;
            }
            
            if (widget.hasHorizontalDependency())
            {
                if (widget.horizontalChain == null)
                {
                    widget.horizontalChain = new ChainRun(widget, 0);
                }
                
                // The set is created lazily, so it stays null when no widget has a chain.
                if (hashSet == null) hashSet = new HashSet();
                
                // A set is used so a chain shared by several widgets is added once; its iteration
                // order is undefined, so chain runs land in no fixed order.
                hashSet.add(widget.horizontalChain);
            } else
            {
                d.add(widget.horizontalRun);
            }
            
            if (widget.hasVerticalDependency())
            {
                if (widget.verticalChain == null)
                {
                    widget.verticalChain = new ChainRun(widget, 1);
                }
                
                if (hashSet == null) hashSet = new HashSet();
                
                hashSet.add(widget.verticalChain);
            } else
            {
                d.add(widget.verticalRun);
            }
            
            if (widget instanceof LayoutBarrier)
            {
                HelperRun helperRun = new HelperRun(widget);
                d.add(helperRun);
            }
        }
        
        // Chain runs are added after all plain widget runs.
        if (hashSet != null) d.addAll(hashSet);
        
        // Every run is updated before any run is applied, so apply sees all runs in their updated
        // state.
        for (Object obj : d)
        {
            WidgetRun run = (WidgetRun)obj;
            run.update();
        }

        for (Object obj : d)
        {
            WidgetRun run = (WidgetRun)obj;
            // The container's own runs are updated but never applied.
            if (run.widget == container) continue;
            run.apply();
        }
        
        ArrayList p = this.tempSaleP;
        p.clear();
        
        LayoutWidget container2 = (LayoutContainer)this.printStr;
        
        // Groups are built from printStr's runs, while the run list above comes from status.
        collectDependents(container2.horizontalRun, 0, p);
        collectDependents(container2.verticalRun, 1, p);
        
        // This flag is cleared only after the groups are rebuilt.
        this.isNew = false;
    }
    
    // 그룹별로 컨테이너에 필요한 최대 길이를 계산한다
    public int computeMaxLength(LayoutContainer container, int dimension)
    {
        // The result stays 0 for an empty group list and is cut to int on return.
        long maxLength = 0L;
        
        ArrayList groups = this.tempSaleP;
        int size = groups.size();
        
        for (int i = 0; i < size; i++)
        {
            RunGroup group = (RunGroup)groups.get(i);
            
            WidgetRun first = group.first;
            
            long n;
            // A group whose first run lies in the other dimension contributes 0.
            if ((first instanceof ChainRun) ?
                    ((ChainRun) first).orientation != dimension :
                    ((dimension == 0) ?
                        !(first instanceof HorizontalRun) :
                        !(first instanceof VerticalRun))
            )
            {
                n = 0L;
            } else
            {
                DependencyNode containerStart = (dimension == 0) ?
                        container.horizontalRun.startNode :
                        container.verticalRun.startNode;
                
                DependencyNode containerEnd = (dimension == 0) ?
                        container.horizontalRun.endNode :
                        container.verticalRun.endNode;
                
                boolean startToStart = first.startNode.dependents.contains(containerStart);
                DependencyNode endNode = first.endNode;
                boolean endToStart = endNode.dependents.contains(containerEnd);
                
                long size2 = first.getSize();
                DependencyNode startNode = first.startNode;
                
                if (startToStart && endToStart)
                {
                    long start = RunGroup.startValue(startNode, 0L);
                    long end = RunGroup.endValue(endNode, 0L);
                    
                    long firstStart = start - size2;
                    
                    int endMargin = endNode.margin;
                    if (firstStart >= -endMargin) firstStart += (long)endMargin;
                    
                    long startMargin = startNode.margin;
                    long startGap = -end - size2 - startMargin;
                    if (startGap >= startMargin) startGap -= startMargin;
                    
                    LayoutWidget widget = first.widget;
                    float bias;
                    if (dimension == 0)
                    {
                        bias = widget.horizontalBias;
                    } else if (dimension == 1)
                    {
                        bias = widget.verticalBias;
                    } else
                    {
                        // Any dimension other than 0 or 1 gets bias -1, which makes total 0.
                        bias = -1.0f;
                    }
                    
                    float total = bias > 0.0f ? (long)(firstStart / (1.0f - bias) + startGap / bias) : 0L;
                    
                    long l = (long)(total * bias + 0.5f);
                    
                    long roundingOffset = (long)StringFormatter.interpolate(1.0f, bias, total, 0.5f);
                    long i2 = l + size2 + roundingOffset;
                    
                    n = startNode.margin + i2 - endNode.margin;
                    
                } else if (startToStart)
                {
                    long start = RunGroup.startValue(startNode, startNode.margin);
                    
                    // When anchored at the start only, the result is the larger of the start value
                    // and start margin plus size: margin 8 and size 100 against a start value of
                    // 90 gives 108.
                    n = Math.max(start, startNode.margin + size2);
                } else if (endToStart)
                {
                    long end = RunGroup.endValue(endNode, endNode.margin);
                    
                    // When anchored at the end only, this mirrors the start case using the negated
                    // end value.
                    n = Math.max(-end, -endNode.margin + size2);
                } else
                {
                    // When not anchored to the container, the result is start margin plus size
                    // minus end margin, e.g. 8 + 100 - 4 = 104.
                    long i2 = startNode.margin;
                    
                    n = first.getSize() + i2 - endNode.margin;
                }
            }
            
            maxLength = Math.max(maxLength, n);
        }
        
        return (int)maxLength;
    }
    */
    
    /**
     * Each run reached from this run's start, end and (for orientation 1) baseline starts a fresh
     * group via a null currentGroup; runs already grouped are skipped inside addToGroup.
     */
    /* Library internals (ConstraintLayout: the solver's DependencyGraph, kind 1): no app path constructs it; kept for reading, not compiled.
    public void collectDependents(WidgetRun run, int orientation, ArrayList groups)
    {
        ArrayList startDependencies = run.startNode.dependencies;
        for (Object depObj : startDependencies)
        {
            Dependency target = (Dependency)depObj;
            
            if (target instanceof DependencyNode)
            {
                addToGroup((DependencyNode)target, orientation, groups, null);
            } else if (target instanceof WidgetRun)
            {
                // A WidgetRun target is entered through its start node for start links and through
                // its end node for end links.
                WidgetRun targetRun = (WidgetRun)target;
                
                addToGroup(targetRun.startNode, orientation, groups, null);
            }
        }
        
        ArrayList endDependencies = run.endNode.dependencies;
        for (Object depObj : endDependencies)
        {
            Dependency target = (Dependency)depObj;
            
            if (target instanceof DependencyNode)
            {
                addToGroup((DependencyNode)target, orientation, groups, null);
            } else if (target instanceof WidgetRun)
            {
                WidgetRun targetRun = (WidgetRun)target;
                
                addToGroup(targetRun.endNode, orientation, groups, null);
            }
        }
        
        // Orientation 1 casts run to VerticalRun, so only a vertical run may be passed with it.
        if (orientation == 1)
        {
            VerticalRun verticalRun = (VerticalRun)run;
            
            DependencyNode baseline = verticalRun.baseline;
            ArrayList baselineDependencies = baseline.dependencies;
            for (Object depObj : baselineDependencies)
            {
                Dependency target = (Dependency)depObj;
                
                if (target instanceof DependencyNode)
                {
                    addToGroup((DependencyNode)target, orientation, groups, null);
                }
            }
        }
    }
    */
    
    /**
     * This measures widget through the Measurer and copies the measured size and baseline back
     * onto it.
     */
    /* Library internals (ConstraintLayout: the solver's DependencyGraph, kind 1): no app path constructs it; kept for reading, not compiled.
    public void applyLayout(int horizontalBehaviour, int width, int verticalBehaviour, int height, LayoutWidget widget)
    {
        // One MeasureResult is reused for every call, so each call overwrites the last and its
        // output must be read before the next call, as done below.
        Object measureResult = this.tempLog;
        
        MeasureResult result = (MeasureResult)measureResult;
        result.horizontalBehavior = horizontalBehaviour;
        result.verticalBehavior = verticalBehaviour;
        
        result.width = width;
        result.height = height;
        
        ((Measurer)this.tempSaleH).measure(widget, result);
        
        widget.setWidth(result.measuredWidth);
        widget.setHeight(result.measuredHeight);
        
        widget.hasBaseline = result.hasBaseline;
        widget.setBaselineDistance(result.measuredBaseline);
    }
    */

    /**
     * This is the second pass over widgets not yet done: it sizes those with one or both run nodes
     * resolved and marks them done where the size is final.
     */
    /* Library internals (ConstraintLayout: the solver's DependencyGraph, kind 1): no app path constructs it; kept for reading, not compiled.
    public void applyMatchParent()
    {
        ArrayList widgets = ((LayoutContainer)this.printStr).children;
        for (Object obj : widgets)
        {
            LayoutWidget widget = (LayoutWidget)obj;
            
            if (widget.done) continue;
            
            int horizontalBeh = widget.dimensionBehaviour[0];
            int verticalBeh = widget.dimensionBehaviour[1];
            
            int horizontalBehaviour = widget.horizontalBehaviour;
            int verticalBehaviour = widget.verticalBehaviour;
            
            // A dimension can fill when its behaviour is 2, or when it is 3 with match 1.
            boolean canFillHorizontal = horizontalBeh == 2 || (horizontalBeh == 3 && horizontalBehaviour == 1);
            boolean canFillVertical = verticalBeh == 2 || (verticalBeh == 3 && verticalBehaviour == 1);
            
            boolean horizontalResolved = widget.horizontalRun.node.resolved;
            boolean verticalResolved = widget.verticalRun.node.resolved;
            
            if (horizontalResolved && verticalResolved)
            {
                // The resolved node positions are passed as fixed sizes.
                applyLayout(1, widget.horizontalRun.node.position, 1, widget.verticalRun.node.position, widget);
                widget.done = true;
            } else if (horizontalResolved && canFillVertical)
            {
                applyLayout(1, widget.horizontalRun.node.position, 2, widget.verticalRun.node.position, widget);
                // For behaviour 3 the measured height is only pending and the widget stays open;
                // otherwise the height is final.
                if (verticalBeh == 3)
                {
                    widget.verticalRun.node.pendingValue = widget.getHeight();
                } else
                {
                    widget.verticalRun.node.setValue(widget.getHeight());
                    widget.done = true;
                }
            } else if (verticalResolved && canFillHorizontal)
            {
                applyLayout(2, widget.horizontalRun.node.position, 1, widget.verticalRun.node.position, widget);
                if (horizontalBeh == 3)
                {
                    widget.horizontalRun.node.pendingValue = widget.getWidth();
                } else
                {
                    widget.horizontalRun.node.setValue(widget.getWidth());
                    widget.done = true;
                }
            }
            
            // The baseline is set only once the widget is done, using the distance applyLayout
            // stored.
            if (widget.done)
            {
                DimensionNode baselineDimension = widget.verticalRun.baselineDimension;
                if (baselineDimension != null)
                {
                    baselineDimension.setValue(widget.baselineDistance);
                }
            }
        }

    }
    */
    
    /**
     * In kind 1 this replaces the container that addToGroup and applyMatchParent read.
     */
    public void setPrintStr(String str)
    {
        this.printStr = str;
    }
    
    @Override
    public String toString()
    {
        switch (this.kind)
        {
            case 0:
                // This branch is valid only for kind 0, where printStr and status are strings,
                // tempSaleH is a ContentValues and tempLog is an ArrayList.
                return "printStr:" + (String)this.printStr + ", status:" + (String)this.status + ", isNew:" + isNew + ", tempSaleH.size:" + ((ContentValues)tempSaleH).size() + ", tempSaleD.size:" + tempSaleD.size() + ", tempSaleP.size:" + tempSaleP.size() + ", tempLog.size:" + ((ArrayList)tempLog).size();
            default:
                return super.toString();
        }
    }
}

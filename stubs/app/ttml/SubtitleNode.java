// Stand-in for ExoPlayer's TtmlNode (under the name this app gives it): one node of a parsed TTML document, with the
// walks that collect its event times, its active images and text per region, and apply its styles. A style here is a
// character span that the global style map names (the stand-in has no TTML style model of its own).
package app.ttml;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.util.Pair;

import app.subtitle.SubtitleCueBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Unlike ExoPlayer's TtmlNode, applyStyles here ignores its regionMap argument, which ExoPlayer
 * reads for the region's vertical text type. It also skips a region that has no cue builder, where
 * ExoPlayer fails a not-null check instead.
 */
public final class SubtitleNode {
    /** An unset time. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** The region of nodes that name none. */
    public static final String ANONYMOUS_REGION_ID = "";

    public final String tag;
    public final String text;
    public final boolean isTextNode;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String styleId;
    public final String regionId;
    public final String imageId;
    private final List<SubtitleNode> children = new ArrayList<>();
    private final Map<String, Integer> nodeStartsByRegion = new HashMap<>();
    private final Map<String, Integer> nodeEndsByRegion = new HashMap<>();

    private SubtitleNode(String tag, String text, long startTimeUs, long endTimeUs, String styleId, String regionId, String imageId) {
        this.tag = tag;
        this.text = text;
        this.isTextNode = text != null;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.styleId = styleId;
        this.regionId = regionId == null ? ANONYMOUS_REGION_ID : regionId;
        this.imageId = imageId;
    }

    public static SubtitleNode buildTextNode(String text) {
        return new SubtitleNode(null, text.replaceAll("\\s+", " "), TIME_UNSET, TIME_UNSET, null, ANONYMOUS_REGION_ID, null);
    }

    public static SubtitleNode buildNode(String tag, long startTimeUs, long endTimeUs, String styleId, String regionId, String imageId) {
        return new SubtitleNode(tag, null, startTimeUs, endTimeUs, styleId, regionId, imageId);
    }

    public void addChild(SubtitleNode child) {
        children.add(child);
    }

    public boolean isActive(long timeUs) {
        return (startTimeUs == TIME_UNSET && endTimeUs == TIME_UNSET)
                || (startTimeUs <= timeUs && endTimeUs == TIME_UNSET)
                || (startTimeUs == TIME_UNSET && timeUs < endTimeUs)
                || (startTimeUs <= timeUs && timeUs < endTimeUs);
    }

    /** Adds the start and end times of the paragraphs, their content and image divs. */
    public void collectEventTimes(TreeSet<Long> out, boolean descendsPNode) {
        boolean isP = "p".equals(tag);
        boolean isDiv = "div".equals(tag);
        if (descendsPNode || isP || (isDiv && imageId != null)) {
            if (startTimeUs != TIME_UNSET) {
                out.add(startTimeUs);
            }
            if (endTimeUs != TIME_UNSET) {
                out.add(endTimeUs);
            }
        }
        for (SubtitleNode child : children) {
            child.collectEventTimes(out, descendsPNode || isP);
        }
    }

    /** Adds (region, image id) for each image div active at the time. */
    public void collectImages(long timeUs, String inheritedRegion, List<Pair<String, String>> out) {
        String resolvedRegionId = ANONYMOUS_REGION_ID.equals(regionId) ? inheritedRegion : regionId;
        if (isActive(timeUs) && "div".equals(tag) && imageId != null) {
            out.add(new Pair<>(resolvedRegionId, imageId));
            return;
        }
        for (SubtitleNode child : children) {
            child.collectImages(timeUs, resolvedRegionId, out);
        }
    }

    /** Appends the text active at the time to the cue builder of its region, one line per paragraph. */
    public void collectText(long timeUs, boolean descendsPNode, String inheritedRegion, Map<String, SubtitleCueBuilder> regionOutputs) {
        nodeStartsByRegion.clear();
        nodeEndsByRegion.clear();
        if ("metadata".equals(tag)) {
            return;
        }
        String resolvedRegionId = ANONYMOUS_REGION_ID.equals(regionId) ? inheritedRegion : regionId;
        if (isTextNode && descendsPNode) {
            regionText(resolvedRegionId, regionOutputs).append(text);
        } else if ("br".equals(tag) && descendsPNode) {
            regionText(resolvedRegionId, regionOutputs).append('\n');
        } else if (isActive(timeUs)) {
            for (Map.Entry<String, SubtitleCueBuilder> entry : regionOutputs.entrySet()) {
                nodeStartsByRegion.put(entry.getKey(), entry.getValue().text.length());
            }
            boolean isP = "p".equals(tag);
            for (SubtitleNode child : children) {
                child.collectText(timeUs, descendsPNode || isP, resolvedRegionId, regionOutputs);
            }
            if (isP) {
                endParagraph(regionText(resolvedRegionId, regionOutputs));
            }
            for (Map.Entry<String, SubtitleCueBuilder> entry : regionOutputs.entrySet()) {
                nodeEndsByRegion.put(entry.getKey(), entry.getValue().text.length());
            }
        }
    }

    /** Spans each active node's named style over the text it added in collectText. */
    public void applyStyles(long timeUs, Map<String, ?> globalStyles, Map<String, SubtitleRegion> regionMap, String inheritedRegion,
            Map<String, SubtitleCueBuilder> regionOutputs) {
        if (!isActive(timeUs)) {
            return;
        }
        String resolvedRegionId = ANONYMOUS_REGION_ID.equals(regionId) ? inheritedRegion : regionId;
        Object style = styleId == null ? null : globalStyles.get(styleId);
        for (Map.Entry<String, Integer> entry : nodeEndsByRegion.entrySet()) {
            String region = entry.getKey();
            int start = nodeStartsByRegion.containsKey(region) ? nodeStartsByRegion.get(region) : 0;
            int end = entry.getValue();
            SubtitleCueBuilder builder = regionOutputs.get(region);
            if (builder != null && start != end && style instanceof CharacterStyle) {
                ((SpannableStringBuilder) builder.text).setSpan(CharacterStyle.wrap((CharacterStyle) style), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        for (SubtitleNode child : children) {
            child.applyStyles(timeUs, globalStyles, regionMap, resolvedRegionId, regionOutputs);
        }
    }

    private static SpannableStringBuilder regionText(String regionId, Map<String, SubtitleCueBuilder> regionOutputs) {
        SubtitleCueBuilder builder = regionOutputs.get(regionId);
        if (builder == null) {
            builder = new SubtitleCueBuilder();
            builder.text = new SpannableStringBuilder();
            regionOutputs.put(regionId, builder);
        }
        return (SpannableStringBuilder) builder.text;
    }

    private static void endParagraph(SpannableStringBuilder builder) {
        int position = builder.length() - 1;
        while (position >= 0 && builder.charAt(position) == ' ') {
            position--;
        }
        if (position >= 0 && builder.charAt(position) != '\n') {
            builder.append('\n');
        }
    }
}

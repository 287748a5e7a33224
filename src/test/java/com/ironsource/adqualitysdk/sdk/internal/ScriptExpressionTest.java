/*
 * Exercises the parts of a small expression language: indexing, calls, names and binary
 * expressions, each evaluated against an EventDispatcher and a JsBridge. It also covers the
 * processors that turn parsed ResultItem lists into results. The helpers wrap plain values in
 * CachedResult at one fixed ParseContext. The seen list records what commands and the host
 * receive, so a test can check both the arguments and their order. For calls, the tests check the
 * lookup order: a dispatcher command first, then a command in the bridge's own table, then the
 * ScriptHost.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptExpressionTest {
    /**
     * One position is shared by every node, since none of these checks depend on where a node was
     * parsed.
     */
    private static final ParseContext AT = new ParseContext(1, 1);
    /**
     * Filled by commands and the host, so each test can check what reached them and in what order.
     */
    private final List<Object> seen = new ArrayList<>();

    private static AdResult value(Object value) {
        return new CachedResult(value, AT);
    }

    /**
     * Evaluates an index node over two literal values, with an empty dispatcher and a bridge that
     * has an empty scope and no host, so only the index logic decides the result.
     */
    private static Object index(Object target, Object key) {
        JsBridge bridge = new JsBridge("test", Collections.emptyMap(), null);
        return new IndexExpression(value(target), value(key), AT).evaluate(new EventDispatcher(Collections.emptyMap()), bridge).getValue();
    }

    private ScriptHost host() {
        // Records the call name and then the argument list, and answers a fixed string that marks
        // a call as having reached the host.
        return (bridge, name, args, dispatcher) -> {
            seen.add(name);
            seen.add(args);
            return "from host";
        };
    }

    @Test
    public void indexReadsJsonObjectJsonArrayAndListAndGivesNullForOtherValues() throws Exception {
        assertEquals("v", index(new JSONObject().put("k", "v"), "k"));
        assertEquals("b", index(new JSONArray("[\"a\",\"b\"]"), 1));
        assertEquals("y", index(Arrays.asList("x", "y"), 1));
        // A plain string is not indexable, so the result is null rather than an exception.
        assertNull(index("not indexable", 0));
    }

    @Test
    public void callReachesTheDispatcherCommandWithItsEvaluatedArguments() {
        Map<String, Object> commands = new HashMap<>();
        commands.put("add", (BridgeCommand) (dispatcher, bridge, args) -> {
            seen.addAll(args);
            return "from command";
        });
        JsBridge bridge = new JsBridge("test", Collections.singletonMap("n", 7), host());
        // The middle argument is a name that the bridge scope resolves to 7, so the command
        // receives the evaluated list 1, 7, "s" and not the name node.
        AdResult call = new CallExpression("add", Arrays.asList(value(1), new EmptyResult("n", AT), value("s")), AT);

        assertEquals("from command", call.evaluate(new EventDispatcher(commands), bridge).getValue());
        assertEquals(Arrays.asList(1, 7, "s"), seen);
    }

    @Test
    public void callWithoutDispatcherCommandGoesToTheBridgeCommandElseToTheHost() {
        JsBridge bridge = new JsBridge("test", Collections.emptyMap(), host());
        // The bridge's own command wraps its first argument with the flag set, yet the call's
        // result has the flag cleared, as checked below.
        bridge.getBridge().put("own", (dispatcher, b, args) -> new ValueWrapper(args.get(0)).setFlag(true));
        EventDispatcher dispatcher = new EventDispatcher(Collections.emptyMap());

        ValueWrapper own = new CallExpression("own", Collections.singletonList(value(5)), AT).evaluate(dispatcher, bridge);
        assertEquals(5, own.getValue());
        assertFalse(own.isFlag());
        // Nothing reached the host, so the bridge's own command was taken ahead of it.
        assertTrue(seen.isEmpty());

        ValueWrapper hosted = new CallExpression("other", Collections.singletonList(value(2)), AT).evaluate(dispatcher, bridge);
        assertEquals("from host", hosted.getValue());
        // The host receives the call's name and then its evaluated arguments as one list, here
        // "other" and [2].
        assertEquals(Arrays.asList("other", Collections.singletonList(2)), seen);
    }

    @Test
    public void nameResolvesFromTheBridgeScope() {
        JsBridge bridge = new JsBridge("test", Collections.singletonMap("answer", 42), null);
        EventDispatcher dispatcher = new EventDispatcher(Collections.emptyMap());
        assertEquals(42, new EmptyResult("answer", AT).evaluate(dispatcher, bridge).getValue());
        // A name missing from the scope gives null instead of an error.
        assertNull(new EmptyResult("missing", AT).evaluate(dispatcher, bridge).getValue());
    }

    @Test
    public void aBinaryExpressionPrintsItsOperandsAroundItsOperatorAlsoAsACallsArgument() {
        // Only the operator and the arithmetic are given here; the printing checked below comes
        // from the base class.
        AdResult sum = new NumericBinaryExpression(value(1), value(2), AT) {
            public String getOperator() {
                return "+";
            }

            public Number compute(Number left, Number right) {
                return left.intValue() + right.intValue();
            }
        };
        // what stands between the operands and the operator is hidden: ""
        assertEquals("1+2", sum.toString());
        // A call prints its argument through the same toString, so the operand and operator text
        // appears inside the call's text.
        assertTrue(new CallExpression("f", Collections.singletonList(sum), AT).toString().contains("1+2"));
    }

    @Test
    public void eachProcessorKeepsOnlyTheResultsItIsFor() {
        CachedOrErrorProcessor cachedOrError = new CachedOrErrorProcessor(new ResponseHandler("test"));
        EmptyOrCachedProcessor emptyOrCached = new EmptyOrCachedProcessor(new ResponseHandler("test"));
        // Three inputs: a number literal, a bare name, and a single "#" that is neither.
        List<ResultItem> number = Collections.singletonList(new ResultItem("3", AT));
        List<ResultItem> name = Collections.singletonList(new ResultItem("someName", AT));
        List<ResultItem> bad = Collections.singletonList(new ResultItem("#", AT));

        // cachedOrError turns the number into a CachedResult and "#" into an ErrorResult but gives
        // null for the name; emptyOrCached takes the name as an EmptyResult and the number as a
        // CachedResult and gives null for "#".
        assertTrue(cachedOrError.process(number) instanceof CachedResult);
        assertTrue(cachedOrError.process(bad) instanceof ErrorResult);
        assertNull(cachedOrError.process(name));

        assertTrue(emptyOrCached.process(number) instanceof CachedResult);
        assertTrue(emptyOrCached.process(name) instanceof EmptyResult);
        assertNull(emptyOrCached.process(bad));
    }

    @Test
    public void adTypeParserReadsAnAdTypeFromAJsonArray() throws Exception {
        // The parser takes the array and an index; for [1,2] and index 1 the result is
        // INTERSTITIAL.
        assertEquals(ISAdQualityAdType.INTERSTITIAL, new AdTypeParser().parse(new JSONArray("[1,2]"), 1));
    }
}

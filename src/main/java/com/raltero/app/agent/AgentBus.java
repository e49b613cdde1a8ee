/*
 * Provides a process-wide publish/subscribe channel for agent messages, held entirely in static
 * state. subscribe appends a handler to the list for an event type. publish records the message in
 * a bounded recent-history flow, then calls the handlers for its type and then the CUSTOM_EVENT
 * handlers. The four publish helpers build messages from system addressed to "*", each with a data
 * map and a timestamp, and pass them to publish. Handlers run synchronously on the publisher's
 * thread, and the subscriber map and lists are plain unsynchronized collections.
 */
package com.raltero.app.agent;

import android.util.Log;

import com.raltero.app.util.StringSteps;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class AgentBus {
    /**
     * Event kinds used as subscriber keys; CUSTOM_EVENT also serves as the catch-all key in
     * publish.
     */
    public enum EventType {

        SESSION_ENDED,

        DOC_SCANNED,

        VISIT_REPORT_CREATED,

        TODO_DUE,

        QUIZ_WRONG,

        KNOWLEDGE_DEPOSITED,

        USER_ACTION,

        CUSTOM_EVENT,

        TASK_DELEGATED,

        DISCOVERY,

        RESULT,

        ERROR;

        /**
         * Returns the entries list built once from values() when the enum is initialized.
         */
        public static EnumEntries getEntries() {
            return entries;
        }

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }

    /**
     * Handler lists keyed by event type, created on the first subscribe for that type; publish
     * calls the handlers in the order they were added.
     */
    public static final LinkedHashMap<AgentBus.EventType, List<Function1>> subscribers = new LinkedHashMap<>();
    /**
     * Holds a list snapshot that publish replaces with a new list rather than mutating, so
     * collectors receive a fresh value on each publish.
     */
    public static final MutableStateFlow _recentMessages = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public static final StateFlow recentMessages = FlowKt.asStateFlow(AgentBus._recentMessages);

    /**
     * The history is updated before any handler runs, so a handler reading recentMessages already
     * sees this message. Each handler call has its own try/catch, so one handler's exception is
     * logged and the remaining handlers still run.
     */
    public static void publish(AgentMessage message) {
        AgentBus.EventType type = message.getType();
        Log.d("AgentBus", "Publishing: " + type + " from " + message.getFromAgentId());
        MutableStateFlow recent = AgentBus._recentMessages;
        // plus copies the current list with the message appended; with 100 already kept the copy
        // holds 101, and takeLast drops the oldest to leave 100.
        List messages = CollectionsKt.plus((Collection) recent.getValue(), message);
        List messageList = messages;
        // Only the latest 100 messages are kept
        recent.setValue(messages.size() > 100 ? CollectionsKt.takeLast(messageList, 100) : messageList);
        List<Function1> handlers = subscribers.get(type);
        if (handlers != null) {
            for (Function1 handler : handlers) {
                try {
                    handler.invoke(message);
                } catch (Exception e) {
                    String error = e.getMessage();
                    Log.e("AgentBus", "Subscriber handler error for " + type + ": " + error);
                }
            }
        }
        // Subscribers of CUSTOM_EVENT receive every message
        AgentBus.EventType wildcard = AgentBus.EventType.CUSTOM_EVENT;
        // The type check keeps a CUSTOM_EVENT message from reaching the same handlers twice,
        // because its exact-type handlers were already called above.
        if (type != wildcard) {
            List<Function1> wildcardHandlers = subscribers.get(wildcard);
            if (wildcardHandlers != null) {
                for (Function1 handler : wildcardHandlers) {
                    try {
                        handler.invoke(message);
                    } catch (Exception e) {
                        com.raltero.app.util.LogLines.error("Wildcard subscriber handler error: ", e.getMessage(),
                                "AgentBus");
                    }
                }
            }
        }
    }

    /**
     * Publishes a DOC_SCANNED message with docId and textLength in the data map; the description
     * text embeds both values too.
     */
    public static void publishDocScanned(int textLength, String docId) {
        AgentBus.EventType type = AgentBus.EventType.DOC_SCANNED;
        String description = "\u6587\u6863\u626b\u63cf\u5b8c\u6210: " + docId + ", \u6587\u5b57\u957f\u5ea6: " + textLength;
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("docId", docId);
        Integer length = textLength;
        pairs[1] = new Pair<>("textLength", length);
        Map data = MapsKt.mapOf(pairs);
        publish(new AgentMessage(type, "system", "*", "", description, data, System.currentTimeMillis()));
    }

    /**
     * Publishes QUIZ_WRONG for one question. Every message carries a wrongCount of 1, so counting
     * repeated misses on a question means adding up its separate messages.
     */
    public static void publishQuizWrong(String questionId) {
        AgentBus.EventType type = AgentBus.EventType.QUIZ_WRONG;
        String description = com.raltero.app.util.StringSteps.concat("\u7b54\u9898\u9519\u8bef: ", questionId, ", \u573a\u666f: ");
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("questionId", questionId);
        pairs[1] = new Pair<>("scene", "");
        Integer wrongCount = 1;
        pairs[2] = new Pair<>("wrongCount", wrongCount);
        Map data = MapsKt.mapOf(pairs);
        publish(new AgentMessage(type, "system", "*", "", description, data, System.currentTimeMillis()));
    }

    /**
     * Publishes SESSION_ENDED with the session id, the duration in seconds and the message count
     * in the data map.
     */
    public static void publishSessionEnded(int durationSeconds, int messageCount, String sessionId) {
        AgentBus.EventType type = AgentBus.EventType.SESSION_ENDED;
        String description = StringSteps.startBuilder("\u4f1a\u8bdd\u7ed3\u675f: ", sessionId, ", \u65f6\u957f: ", durationSeconds,
                "s, \u6d88\u606f\u6570: ").append(messageCount).toString();
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("sessionId", sessionId);
        Integer duration = durationSeconds;
        pairs[1] = new Pair<>("durationSeconds", duration);
        Integer count = messageCount;
        pairs[2] = new Pair<>("messageCount", count);
        Map data = MapsKt.mapOf(pairs);
        publish(new AgentMessage(type, "system", "*", "", description, data, System.currentTimeMillis()));
    }

    /**
     * Builds the same kind of broadcast inline, with reportId and sessionId as the data map.
     */
    public static void publishVisitReportCreated(String reportId, String sessionId) {
        publish(new AgentMessage(AgentBus.EventType.VISIT_REPORT_CREATED, "system", "*", "",
                com.raltero.app.util.StringSteps.concat("\u62dc\u8bbf\u62a5\u544a\u751f\u6210: ", reportId, ", \u4f1a\u8bdd: ", sessionId),
                MapsKt.mapOf(new Pair<>("reportId", reportId), new Pair<>("sessionId", sessionId)), System.currentTimeMillis()));
    }

    /**
     * Adds the handler even if it is already registered, so subscribing one function twice makes
     * publish call it twice. The count in the log is read back from the map after the insertion.
     */
    public static void subscribe(AgentBus.EventType eventType, Function1<? super AgentMessage, kotlin.Unit> handler) {
        List<Function1> handlers = subscribers.get(eventType);
        if (handlers == null) {
            handlers = new ArrayList<>();
            subscribers.put(eventType, handlers);
        }
        handlers.add(handler);
        List<Function1> current = subscribers.get(eventType);
        Integer count = current != null ? Integer.valueOf(current.size()) : null;
        Log.d("AgentBus", "Subscribed to " + eventType + ", total subscribers: " + count);
    }
}

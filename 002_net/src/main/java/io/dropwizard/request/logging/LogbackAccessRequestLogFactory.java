/*
 * Builds a Jetty request log by turning each configured appender factory into an access-event
 * appender and attaching it to a new LogbackAccessRequestLog. Jackson binds the appender list,
 * which defaults to a single console appender. An empty list makes the factory report itself as
 * disabled. Every appender shares the context of the "http.request" logger and the same layout,
 * level-filter and async-appender factories.
 */
package io.dropwizard.request.logging;

import ch.qos.logback.access.spi.IAccessEvent;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;

import io.dropwizard.logging.AppenderFactory;
import io.dropwizard.logging.ConsoleAppenderFactory;
import io.dropwizard.logging.async.AsyncAppenderFactory;
import io.dropwizard.logging.filter.LevelFilterFactory;
import io.dropwizard.logging.filter.NullLevelFilterFactory;
import io.dropwizard.logging.layout.LayoutFactory;
import io.dropwizard.request.logging.async.AsyncAccessEventAppenderFactory;
import io.dropwizard.request.logging.layout.LogbackAccessRequestLayoutFactory;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import net.alletec.shaded.com.fasterxml.jackson.annotation.JsonIgnore;
import net.alletec.shaded.com.fasterxml.jackson.annotation.JsonProperty;
import net.alletec.shaded.com.fasterxml.jackson.annotation.JsonTypeName;
import net.alletec.shaded.com.google.common.collect.ImmutableList;
import net.alletec.shaded.org.slf4j.LoggerFactory;

import org.eclipse.jetty.server.RequestLog;

/**
 * A factory for configuring and building {@link RequestLog} instances.
 */
@JsonTypeName("logback-access")
public class LogbackAccessRequestLogFactory implements RequestLogFactory {

    /**
     * Validation rejects a null list and cascades into each appender factory's own constraints.
     */
    @Valid
    @NotNull
    private ImmutableList<AppenderFactory<IAccessEvent>> appenders = ImmutableList.of(
            new ConsoleAppenderFactory<>());

    @JsonProperty
    public ImmutableList<AppenderFactory<IAccessEvent>> getAppenders() {
        return appenders;
    }

    @JsonProperty
    public void setAppenders(ImmutableList<AppenderFactory<IAccessEvent>> appenders) {
        this.appenders = appenders;
    }

    @Override
    @JsonIgnore
    public boolean isEnabled() {
        // An empty list, for example configured as [], makes this return false.
        return !appenders.isEmpty();
    }

    @Override
    public RequestLog build(String name) {
        final Logger logger = (Logger) LoggerFactory.getLogger("http.request");
        // Turning off additivity keeps anything logged to "http.request" out of ancestor loggers'
        // appenders.
        logger.setAdditive(false);

        // The logger is fetched mainly for this context, which every appender built below is bound
        // to.
        final LoggerContext context = logger.getLoggerContext();
        final LogbackAccessRequestLog requestLog = new LogbackAccessRequestLog();

        final LevelFilterFactory<IAccessEvent> levelFilterFactory = new NullLevelFilterFactory<>();
        final AsyncAppenderFactory<IAccessEvent> asyncAppenderFactory = new AsyncAccessEventAppenderFactory();

        final LayoutFactory<IAccessEvent> layoutFactory =
                new LogbackAccessRequestLayoutFactory();

        for (AppenderFactory<IAccessEvent> output : appenders) {
            // Each factory yields one appender under the given name, added in list order.
            requestLog.addAppender(output.build(context,
                                                name,
                                                layoutFactory,
                                                levelFilterFactory,
                                                asyncAppenderFactory));
        }
        return requestLog;
    }
}

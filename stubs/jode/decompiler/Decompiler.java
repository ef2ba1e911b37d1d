/*
 * Stand-in for the JODE decompiler, which no registry reached here serves. It keeps the members
 * that EARFileViewingTool calls and hands the work on to the CFR decompiler (org.benf:cfr).
 */
package jode.decompiler;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.benf.cfr.reader.api.CfrDriver;
import org.benf.cfr.reader.api.OutputSinkFactory;

public class Decompiler {

	private String strClassPath = null;

	/**
	 * JODE's own options (verbose, pretty) have no CFR counterpart, so they are accepted and
	 * ignored.
	 */
	public void setOption(String strOption, String strValue) {
	}

	/**
	 * The archive that holds the classes to decompile.
	 */
	public void setClassPath(String strClassPath) {
		this.strClassPath = strClassPath;
	}

	/**
	 * Writes the Java source of the dotted class name to the writer. The progress argument is not
	 * used. Throws IOException when the class is not in the archive or cannot be decompiled.
	 */
	public void decompile(String strClassName, final Writer writer, Object objProgress) throws IOException {
		final StringBuilder strbufSource = new StringBuilder();
		final StringBuilder strbufErrors = new StringBuilder();

		OutputSinkFactory sinkFactory = new OutputSinkFactory() {
			public List<SinkClass> getSupportedSinks(SinkType sinkType, Collection<SinkClass> collAvailable) {
				return Collections.singletonList(SinkClass.STRING);
			}

			public <T> Sink<T> getSink(final SinkType sinkType, SinkClass sinkClass) {
				return new Sink<T>() {
					public void write(T objText) {
						if (sinkType == SinkType.JAVA) {
							strbufSource.append(objText);
						} else if (sinkType == SinkType.EXCEPTION) {
							strbufErrors.append(objText);
						}
					}
				};
			}
		};

		// The archive is read as a jar whatever its extension, and only the named class is
		// decompiled.
		Map<String, String> mapOptions = new HashMap<String, String>();
		mapOptions.put("analyseas", "JAR");
		mapOptions.put("jarfilter", "^" + Pattern.quote(strClassName) + "$");
		CfrDriver cfrDriver = new CfrDriver.Builder().withOptions(mapOptions).withOutputSink(sinkFactory).build();
		// CFR reports an archive or class it cannot read through the exception sink, not by throwing.
		cfrDriver.analyse(Collections.singletonList(strClassPath));

		if (strbufSource.length() == 0) {
			throw new IOException("Cannot decompile " + strClassName + " from " + strClassPath + ": " + strbufErrors);
		}
		writer.write(strbufSource.toString());
	}
}

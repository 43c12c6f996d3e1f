/*
 * Runs parsing scripts on the Rhino engine. The constructor sets up an ES6 interpreted context,
 * installs a CommonJS require backed by AssetAndUrlModuleSourceProvider, exposes an Api object as
 * "api" and executes the given script once. parse and parseHome then call the script's global
 * startAll and startHome with escaped arguments, and setParseListener exposes the listener as
 * "call". One Context and scope serve every call, so the listener must be set before parsing, and
 * calls from different threads should not overlap, since a Context is entered by one thread at a
 * time.
 */
package com.calvevan.yfoo.videoparser;

import java.io.File;
import java.util.Collections;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.commonjs.module.Require;
import org.mozilla.javascript.commonjs.module.RequireBuilder;
import org.mozilla.javascript.commonjs.module.provider.SoftCachingModuleScriptProvider;

public class Parser {

    /**
     * Context.enter binds the Rhino context to the constructing thread until the constructor ends;
     * parse and parseHome bind it again to the calling thread for their call.
     */
    private Context cx = Context.enter();

    private Scriptable scope;

    public Parser(android.content.Context context,String js) {


        cx.setLanguageVersion(Context.VERSION_ES6);
        // Level -1 makes Rhino interpret scripts instead of generating JVM bytecode, which Android
        // cannot load.
        cx.setOptimizationLevel(-1);

        scope = cx.initStandardObjects();

        /*Require*/
        AssetAndUrlModuleSourceProvider provider =
                new AssetAndUrlModuleSourceProvider(context,  Collections.singletonList(new File("/").toURI()));

        Require require = new RequireBuilder()
                .setModuleScriptProvider(new SoftCachingModuleScriptProvider(provider)) // 设置脚本文件提供者
                .setSandboxed(false)
                .createRequire(cx,scope);

        // 让require函数在scope中可用，也就是注册require函数,命名为require
        require.install(scope);

        // Wraps Api so scripts can call its public methods, e.g. api.httpGet({url: u}).
        ScriptableObject.putProperty(scope, "api", Context.javaToJS(new Api(), scope));

        // The name "_init_" labels this script in Rhino error messages and stack traces.
        Script script = cx.compileString(js, "_init_", 1, null);
        script.exec(cx, scope);
        Context.exit();
    }

    public void parse(String url){
        ContextFactory.getGlobal().enterContext(cx);
        try {
            // Escaping keeps the URL inside the quoted literal, e.g. it's becomes
            // startAll('it\'s').
            cx.evaluateString(scope,"startAll('"+escapeJs(url)+"')","_run_",1,null);
        } finally {
            Context.exit();
        }
    }

    public void parseHome(String url,String name){
        ContextFactory.getGlobal().enterContext(cx);
        try {
            cx.evaluateString(scope,"startHome('"+escapeJs(url)+"','"+escapeJs(name)+"')","_run_",1,null);
        } finally {
            Context.exit();
        }
    }

    public void setParseListener(ParseListener listener) {
        // Calling this again replaces the earlier listener under the same name.
        ScriptableObject.putProperty(scope, "call", Context.javaToJS( listener,scope,cx ));
    }

    // Escapes a value for use inside a single-quoted JS string literal
    private static String escapeJs(String value) {
        // null becomes the text "null". Backslashes are doubled first so the backslashes added for
        // quotes and line breaks are not doubled again, e.g. a'b becomes a\'b.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }


}

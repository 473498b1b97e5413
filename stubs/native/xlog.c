/* Stand-in for Tencent Mars xlog's two native libraries, which XlogPrinter loads by hidden names
 * (built from this empty file as libs112.so and libs45.so): the stand-in's Xlog does its work in
 * Java, so the libraries hold nothing. */

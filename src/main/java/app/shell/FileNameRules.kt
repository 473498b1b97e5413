package app.shell

/** The file-name rules that FileNameMatcher takes up; its pattern is the one it holds itself. */
object FileNameRules

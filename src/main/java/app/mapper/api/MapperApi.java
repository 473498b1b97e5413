package app.mapper.api;

public interface MapperApi {}

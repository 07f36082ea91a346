package rescue.regions;

public enum Country {
    AUSTRIA, CZECHIA, GERMANY, HUNGARY, ITALY, SLOVAKIA, SLOVENIA, SPAIN;
}

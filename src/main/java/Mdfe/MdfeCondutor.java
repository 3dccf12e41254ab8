/*
 * Mutable bean holding an int id, two String values and an id_mdfe int, read and written only
 * through paired getters and setters with no validation.
 */
package Mdfe;

public class MdfeCondutor {
    private int id;
    private String xNome;
    private String cpf;
    private int id_mdfe;
    
    /**
     * Fields have no initializers, so ints start at 0 and strings at null.
     */
    public MdfeCondutor(){
        
    }
    
    public int getId(){
        return id;
    }
    
    public void setId(int id){
        this.id=id;
    }
    
    public String getxNome(){
        return xNome;
    }
    
    public void setxNome(String xNome){
        this.xNome=xNome;
    }
    
    public String getCpf(){
        return cpf;
    }
    
    public void setCpf(String cpf){
        this.cpf=cpf;
    }
    
    public int getId_mdfe() {
        return id_mdfe;
    }

    public void setId_mdfe(int id_mdfe) {
        this.id_mdfe = id_mdfe;
    }
}
